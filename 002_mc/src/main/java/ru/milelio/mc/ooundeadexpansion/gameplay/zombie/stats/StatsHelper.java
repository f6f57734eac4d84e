/*
 * Copies a MobStats profile onto an entity by setting the base values of six shared attributes. It
 * then optionally initialises the zombie reinforcement attribute through
 * ZombieReinforcementHelper.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.stats;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobStats;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ZombieReinforcementHelper;

public final class StatsHelper {
  private StatsHelper() {
  }

  public static void applyStats(
      EntityLivingBase entity,
      MobStats stats,
      boolean hasZombieReinforcementAttribute) {
    entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(stats.getMaxHealth());
    entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(stats.getMovementSpeed());
    entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(stats.getAttackDamage());
    entity.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(stats.getArmor());
    entity.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(stats.getKnockbackResistance());
    // This one is fixed at 35.0 rather than taken from stats, the same number as TARGET_RANGE in
    // TargetTaskHelper.
    entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);

    // Runs only after all base values are set; when the flag is false, the entity gets no
    // reinforcement setup here.
    if (hasZombieReinforcementAttribute) {
      ZombieReinforcementHelper.initializeAttribute(entity);
    }
  }
}
