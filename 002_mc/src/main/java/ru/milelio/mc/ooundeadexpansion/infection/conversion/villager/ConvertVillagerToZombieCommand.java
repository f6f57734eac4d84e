/*
 * Turns a villager killed by a zombie animal into a zombie villager, keeping its profession, child
 * state, AI flag and custom name. The entities are swapped and the damage event cancelled only
 * when the difficulty roll passes. Otherwise the event is left untouched, so the caller goes on to
 * its generic checks.
 */
package ru.milelio.mc.ooundeadexpansion.infection.conversion.villager;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

public final class ConvertVillagerToZombieCommand implements ICommand {
  private final LivingDamageEvent event;
  private final EntityVillager villager;
  private final EntityLiving attacker;

  /**
   * Needs exactly an event, a villager and an attacker, in that order; any other arguments throw.
   */
  public ConvertVillagerToZombieCommand(Object... args) {
    if (args.length == 3 && args[0] instanceof LivingDamageEvent
    && args[1] instanceof EntityVillager && args[2] instanceof EntityLiving) {
      this.event = (LivingDamageEvent) args[0];
      this.villager = (EntityVillager) args[1];
      this.attacker = (EntityLiving) args[2];
      return;
    }
    throw new IllegalArgumentException(
      "ConvertVillagerToZombieCommand expects event, villager, attacker");
  }

  @Override
  public void execute() {
    World world = villager.field_70170_p;

    // Проверяем сложность
    if (!IOC.resolve(Boolean.class, "should-convert-by-difficulty", world)) return;

    EntityZombieVillager zombieVillager = new EntityZombieVillager(world);
    zombieVillager.func_82149_j(villager);
    // The villager is removed before initial spawn setup, and the setters below then override
    // whatever that setup chose.
    world.func_72900_e(villager);
    // After the position copy, the zombie's block position matches where the villager stood.
    zombieVillager.func_180482_a(world.func_175649_E(new BlockPos(zombieVillager)), null);
    zombieVillager.setForgeProfession(villager.getProfessionForge());
    zombieVillager.func_82227_f(villager.func_70631_g_());
    zombieVillager.func_94061_f(villager.func_175446_cd());
    if (villager.func_145818_k_()) {
      zombieVillager.func_96094_a(villager.func_95999_t());
      zombieVillager.func_174805_g(villager.func_174833_aM());
    }
    world.func_72838_d(zombieVillager);
    // Unlike InfectionHandler, this plays the world event at the attacker's position rather than
    // the new zombie's.
    world.func_180498_a(null, 1026, new BlockPos(attacker), 0);
    // Cancelling is also the signal that tells the caller the conversion happened, which stops its
    // generic path.
    event.setCanceled(true);
  }
}
