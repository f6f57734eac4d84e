/*
 * Turns a living mob into its zombie counterpart. A factory builds the new entity in the victim's
 * world, and it takes the victim's place. A chain of private helpers then carries over the name,
 * the AI flag, tame data and breed-specific variants, tells the owner, and sets the child state.
 * The victim is removed and the zombie is spawned. Each helper acts only when the victim and
 * zombie types match, so any pairing passes through and mismatches just skip a step. Order
 * matters: the zombie's initial spawn setup runs before the variant, gene and child copies, so the
 * copied values are the ones that stay.
 */
package ru.milelio.mc.ooundeadexpansion.infection.conversion;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.compat.FutureMCCompat;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.IZombieHorseAccessor;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.EntityZombiePanda;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieTameable;
import ru.milelio.mc.ooundeadexpansion.infection.equipment.EquipmentDropHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.curing.CuringHelper;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public final class InfectionHandler {
  private InfectionHandler() {}

  /**
   * The factory gets the victim's world and must return a fresh, unspawned entity. The attacker
   * may be null: the message then shows "???" and no targets are cleared. The shown caller runs
   * this on the server after judging the hit lethal.
   */
  public static void convert(EntityLivingBase victim, Function<World, EntityLiving> factory, @Nullable Entity attacker) {
    EntityLiving zombieAnimal = factory.apply(victim.field_70170_p);
    zombieAnimal.func_82149_j(victim);
    // Captured up front so applyChildState can reproduce it at the very end, after initial spawn
    // setup has run.
    boolean wasChild = victim.func_70631_g_();

    // Only EntityLiving carries the AI-disabled flag, so an EntityLivingBase victim such as a
    // player skips this copy.
    if (victim instanceof EntityLiving)
      zombieAnimal.func_94061_f(((EntityLiving) victim).func_175446_cd());

    // Сохраняем имя моба
    copyName(victim, zombieAnimal);
    // Сохраняем данные о приручении моба
    copyTameData(victim, zombieAnimal);
    // Оповещаем игрока о заражении
    sendInfectionMessage(victim, attacker);
    // Если у жертвы было снаряжение - выбрасывать его
    EquipmentDropHelper.dropInfectionEquipment(victim);
    // Очищаем цели моба, который превращает, в случае, если их зомбифицирует
    clearConvertedTarget(victim, attacker);
    // Удаляем оригинальное существо
    victim.field_70170_p.func_72900_e(victim);

    // Initial spawn setup uses the difficulty at the victim's block position. It runs before the
    // copies below so they overwrite any defaults it picks.
    zombieAnimal.func_180482_a(victim.field_70170_p.func_175649_E(victim.func_180425_c()), null);

    // Для лам - скопировать вариант шерсти
    copyLlamaVariant(victim, zombieAnimal);
    // Для панд - скопировать гены
    copyPandaGenes(victim, zombieAnimal);
    // Для зомби лошадей
    copyHorseVariant(victim, zombieAnimal);
    // Every zombie horse gets a type, even when the victim was a llama or some other mob; those
    // fall back to 0.
    copyHorseType(victim, zombieAnimal);
    copyHorseTameData(victim, zombieAnimal);

    // Done after initial spawn setup, so random child or adult choices made there are replaced by
    // the victim's state.
    applyChildState(zombieAnimal, wasChild);
    // Spawned only once every copy is done, so the entity enters the world fully configured.
    victim.field_70170_p.func_72838_d(zombieAnimal);
    victim.field_70170_p.func_180498_a(null, 1026, zombieAnimal.func_180425_c(), 0);
  }

  // Очищаем цели моба, который превращает, в случае, если их зомбифицирует
  private static void clearConvertedTarget(EntityLivingBase victim, @Nullable Entity attacker) {
    // A null attacker, or one that is not EntityLiving (a player, for example), has no AI targets
    // to clear.
    if (!(attacker instanceof EntityLiving)) return;
    EntityLiving living = (EntityLiving) attacker;

    // Each target is cleared only if it still points at the victim, so the attacker stops chasing
    // the removed entity while unrelated targets stay.
    if (living.func_70638_az() == victim) living.func_70624_b(null);
    if (living.func_70643_av() == victim) living.func_70604_c(null);
  }

  private static void copyName(EntityLivingBase victim, EntityLiving zombie) {
    // The name and its always-render flag are copied together, and only when the victim has a
    // custom name.
    if (victim.func_145818_k_()) {
      zombie.func_96094_a(victim.func_95999_t());
      zombie.func_174805_g(victim.func_174833_aM());
    }
  }

  private static void copyTameData(EntityLivingBase victim, EntityLiving zombie) {
    if (zombie instanceof EntityZombieTameable) {
      ((EntityZombieTameable) zombie).copyFromOriginal(victim);
    }
  }

  private static void copyPandaGenes(EntityLivingBase victim, EntityLiving zombie) {
    if (zombie instanceof EntityZombiePanda) {
      // Only the zombie's type is checked here, not the victim's. true asks for the main gene and
      // false for the hidden one.
      String main = FutureMCCompat.getPandaGene(victim, true);
      String hidden = FutureMCCompat.getPandaGene(victim, false);
      ((EntityZombiePanda) zombie).setGeneNames(main, hidden);
    }
  }

  private static void copyLlamaVariant(EntityLivingBase victim, EntityLiving zombie) {
    // Both sides must be llamas of the matching kind; any other pairing keeps the zombie's own
    // variant.
    if (victim instanceof EntityLlama && zombie instanceof EntityZombieLlama) {
      ((EntityZombieLlama) zombie).setVariant(((EntityLlama) victim).func_190719_dM());
    }
  }

  private static void applyChildState(EntityLiving zombie, boolean wasChild) {
    if (zombie instanceof EntityZombie) ((EntityZombie) zombie).func_82227_f(wasChild);
    // A negative growing age marks a child and 0 an adult. For example, a baby victim gives
    // -24000.
    if (zombie instanceof EntityAgeable) ((EntityAgeable) zombie).func_70873_a(wasChild ? -24000 : 0);
    // Dolphin and turtle zombies are only ever set to child here, never forced back to adult.
    if (wasChild && zombie instanceof EntityZombieDolphin) ((EntityZombieDolphin) zombie).setChild(true);
    if (wasChild && zombie instanceof EntityZombieTurtle) ((EntityZombieTurtle) zombie).setChild(true);
  }

  private static void sendInfectionMessage(EntityLivingBase victim, @Nullable Entity attacker) {
    // Only EntityLiving victims can have an owner resolved; any other victim sends no message.
    if (!(victim instanceof EntityLiving)) return;

    // CuringHelper does the owner lookup. A null result means nobody is told; otherwise the
    // message names the victim and the attacker.
    EntityPlayerMP owner = CuringHelper.resolveOwner((EntityLiving) victim, victim.field_70170_p);
    if (owner != null)
      owner.func_145747_a(new TextComponentTranslation(
        "message.ooundeadexpansion.infected",
        victim.func_145748_c_(),
        attacker != null ? attacker.func_145748_c_() : "???"
      ));
  }

  private static void copyHorseVariant(EntityLivingBase victim, EntityLiving zombie) {
    // Only an EntityHorse victim passes its variant, so donkeys and mules keep the zombie's
    // default variant.
    if (victim instanceof EntityHorse && zombie instanceof IZombieHorseAccessor)
      ((IZombieHorseAccessor) zombie).setStoredVariant(((EntityHorse) victim).func_110202_bQ());
  }

  private static void copyHorseType(EntityLivingBase victim, EntityLiving zombie) {
    if (!(zombie instanceof IZombieHorseAccessor)) return;
    int type = 0;
    // Donkey and mule are checked by exact class. For example, a mule gives 2, and a plain horse
    // gives 0.
    if (victim instanceof EntityDonkey) type = 1;
    else if (victim instanceof EntityMule) type = 2;
    ((IZombieHorseAccessor) zombie).setStoredHorseType(type);
  }

  private static void copyHorseTameData(EntityLivingBase victim, EntityLiving zombie) {
    // The accessor path returns early, so a zombie that is both an accessor and an AbstractHorse
    // is not written twice.
    if (victim instanceof AbstractHorse && zombie instanceof IZombieHorseAccessor) {
      AbstractHorse src = (AbstractHorse) victim;
      ((IZombieHorseAccessor) zombie).copyHorseTameData(src.func_110248_bS(), src.func_184780_dh());
      return;
    }
    // This fallback covers zombies that are real horse entities: the tame flag and the owner id
    // are copied directly.
    if (victim instanceof AbstractHorse && zombie instanceof AbstractHorse) {
      AbstractHorse src = (AbstractHorse) victim;
      AbstractHorse dst = (AbstractHorse) zombie;
      dst.func_110234_j(src.func_110248_bS());
      dst.func_184779_b(src.func_184780_dh());
    }
  }
}
