/*
 * Turns a living victim into a zombie counterpart built by a caller-supplied factory, carrying its
 * state across. The factory gets the victim's world, and the new entity is given the victim
 * through func_82149_j. The private helpers then copy name, tame data, llama variant, panda genes,
 * horse variant, horse type, horse tame data and child state. Before the victim is passed to the
 * world's func_72900_e, the owner that CuringHelper resolves is told of the infection, equipment
 * drops and an attacker stops aiming at it. The replacement is spawned afterwards. All members are
 * static and the class is package-private.
 */
package ru.milelio.mc.zombieanimals.init;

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
import ru.milelio.mc.zombieanimals.entity.behavior.CuringHelper;
import ru.milelio.mc.zombieanimals.entity.behavior.EquipmentDropHelper;

final class InfectionHandler {

    private InfectionHandler() {
    }

    /**
     * Everything read from the victim is read before or right after the world call on the victim.
     * The copy helpers run after func_180482_a, so the values they set are applied on top of
     * whatever that call sets. The attacker may be null; only the message text and target clearing
     * depend on it.
     */
    static void convert(EntityLivingBase victim, Function<World, EntityLiving> factory, @Nullable Entity attacker) {
        EntityLiving zombieAnimal = factory.apply(victim.field_70170_p);
        zombieAnimal.func_82149_j(victim);

        // Captured here and applied in applyChildState at the end, after func_180482_a has run.
        boolean wasChild = victim.func_70631_g_();
        // Only EntityLiving victims have func_175446_cd, so a plain EntityLivingBase victim leaves
        // the zombie's value untouched.
        if (victim instanceof EntityLiving) {
            zombieAnimal.func_94061_f(((EntityLiving) victim).func_175446_cd());
        }

        copyName(victim, zombieAnimal);
        copyTameData(victim, zombieAnimal);
        // Sent while the victim is still in the world, since the owner is resolved from the victim
        // and its world.
        sendInfectionMessage(victim, attacker);

        EquipmentDropHelper.dropInfectionEquipment(victim);

        // Done before the victim is passed to func_72900_e, so an attacking EntityLiving holds no
        // reference to the converted entity.
        clearConvertedTarget(victim, attacker);
        victim.field_70170_p.func_72900_e(victim);
        zombieAnimal.func_180482_a(victim.field_70170_p.func_175649_E(victim.func_180425_c()), null);
        copyLlamaVariant(victim, zombieAnimal);
        copyPandaGenes(victim, zombieAnimal);
        copyHorseVariant(victim, zombieAnimal);
        copyHorseType(victim, zombieAnimal);
        copyHorseTameData(victim, zombieAnimal);
        applyChildState(zombieAnimal, wasChild);

        victim.field_70170_p.func_72838_d(zombieAnimal);
        // Plays world event 1026 at the new entity's position with data 0 and no source player.
        victim.field_70170_p.func_180498_a(null, 1026, zombieAnimal.func_180425_c(), 0);
    }

    /**
     * Returns early for null or non-EntityLiving attackers, because instanceof is false for null.
     * Each of the two references is cleared only if it still points at this victim, so a different
     * target or attacker is kept.
     */
    private static void clearConvertedTarget(EntityLivingBase victim, @Nullable Entity attacker) {
        if (!(attacker instanceof EntityLiving)) {
            return;
        }

        EntityLiving living = (EntityLiving) attacker;
        if (living.func_70638_az() == victim) {
            living.func_70624_b(null);
        }
        if (living.func_70643_av() == victim) {
            living.func_70604_c(null);
        }
    }

    /**
     * Runs only when the victim's func_145818_k_ check is true. It then copies the name and also
     * the func_174833_aM flag, so both travel together.
     */
    private static void copyName(EntityLivingBase victim, EntityLiving zombie) {
        if (victim.func_145818_k_()) {
            zombie.func_96094_a(victim.func_95999_t());
            zombie.func_174805_g(victim.func_174833_aM());
        }
    }

    /**
     * The victim is handed over whole; what is copied is decided inside copyFromOriginal, and
     * non-tameable zombies are skipped.
     */
    private static void copyTameData(EntityLivingBase victim, EntityLiving zombie) {
        if (zombie instanceof EntityZombieTameable) {
            ((EntityZombieTameable) zombie).copyFromOriginal(victim);
        }
    }

    /**
     * The victim's type is not checked here: any victim that becomes an EntityZombiePanda has both
     * genes read through FutureMCCompat, with true for the main gene and false for the hidden one.
     */
    private static void copyPandaGenes(EntityLivingBase victim, EntityLiving zombie) {
        if (zombie instanceof EntityZombiePanda) {
            String main = FutureMCCompat.getPandaGene(victim, true);
            String hidden = FutureMCCompat.getPandaGene(victim, false);
            ((EntityZombiePanda) zombie).setGeneNames(main, hidden);
        }
    }

    /**
     * Both sides must match; a llama victim whose factory builds another type keeps no variant.
     */
    private static void copyLlamaVariant(EntityLivingBase victim, EntityLiving zombie) {
        if (victim instanceof EntityLlama && zombie instanceof EntityZombieLlama) {
            ((EntityZombieLlama) zombie).setVariant(((EntityLlama) victim).func_190719_dM());
        }
    }

    /**
     * The checks are independent, so a zombie that is both EntityZombie and EntityAgeable gets
     * both calls. An EntityAgeable gets -24000 for a former child and 0 otherwise, which resets
     * any age set earlier. Dolphins and turtles are only ever set to child here, never back to
     * adult.
     */
    private static void applyChildState(EntityLiving zombie, boolean wasChild) {
        if (zombie instanceof EntityZombie) {
            ((EntityZombie) zombie).func_82227_f(wasChild);
        }
        if (zombie instanceof EntityAgeable) {
            ((EntityAgeable) zombie).func_70873_a(wasChild ? -24000 : 0);
        }
        if (wasChild && zombie instanceof EntityZombieDolphin) {
            ((EntityZombieDolphin) zombie).setChild(true);
        }
        if (wasChild && zombie instanceof EntityZombieTurtle) {
            ((EntityZombieTurtle) zombie).setChild(true);
        }
    }

    /**
     * Only EntityLiving victims can have an owner resolved. With no attacker, the literal "???"
     * fills the second argument of the translated message.
     */
    private static void sendInfectionMessage(EntityLivingBase victim, @Nullable Entity attacker) {
        if (!(victim instanceof EntityLiving)) {
            return;
        }

        EntityPlayerMP owner = CuringHelper.resolveOwner((EntityLiving) victim, victim.field_70170_p);
        if (owner != null) {
            owner.func_145747_a(new TextComponentTranslation(
                    "message.ooundeadexpansion.infected",
                    victim.func_145748_c_(),
                    attacker != null ? attacker.func_145748_c_() : "???"));
        }
    }

    /**
     * Requires an EntityHorse victim; other horse-like victims leave the stored variant as the
     * zombie had it.
     */
    private static void copyHorseVariant(EntityLivingBase victim, EntityLiving zombie) {
        if (victim instanceof EntityHorse && zombie instanceof IZombieHorseAccessor) {
            ((IZombieHorseAccessor) zombie).setStoredVariant(((EntityHorse) victim).func_110202_bQ());
        }
    }

    /**
     * Every accessor zombie gets a stored type, with 0 as the default for any victim that is
     * neither donkey nor mule. For example, a donkey victim stores 1, a mule stores 2, and an
     * EntityHorse or a llama stores 0.
     */
    private static void copyHorseType(EntityLivingBase victim, EntityLiving zombie) {
        if (!(zombie instanceof IZombieHorseAccessor)) {
            return;
        }

        int type = 0;
        if (victim instanceof EntityDonkey) {
            type = 1;
        } else if (victim instanceof EntityMule) {
            type = 2;
        }
        ((IZombieHorseAccessor) zombie).setStoredHorseType(type);
    }

    /**
     * The accessor path wins and returns. The direct AbstractHorse setters are used only for a
     * zombie that is an AbstractHorse without the accessor. Both paths pass the same two values
     * from the victim.
     */
    private static void copyHorseTameData(EntityLivingBase victim, EntityLiving zombie) {
        if (victim instanceof AbstractHorse && zombie instanceof IZombieHorseAccessor) {
            AbstractHorse src = (AbstractHorse) victim;
            ((IZombieHorseAccessor) zombie).copyHorseTameData(src.func_110248_bS(), src.func_184780_dh());
            return;
        }

        if (victim instanceof AbstractHorse && zombie instanceof AbstractHorse) {
            AbstractHorse src = (AbstractHorse) victim;
            AbstractHorse dst = (AbstractHorse) zombie;
            dst.func_110234_j(src.func_110248_bS());
            dst.func_184779_b(src.func_184780_dh());
        }
    }
}
