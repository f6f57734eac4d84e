/*
 * Sets the base values of six attributes on a living entity. Five come from the stats config, and
 * the sixth is always 35.0. When the caller asks for it, ZombieReinforcementHelper then sets up
 * the reinforcement attribute.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;

import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ZombieReinforcementHelper;

public final class StatsHelper {

    private StatsHelper() {}

    /**
     * Each attribute is looked up on the entity by its key, so it is expected to be registered
     * before this runs.
     */
    public static void applyStats(EntityLivingBase entity, ModConfig.StatsConfig stats, boolean hasZombieReinforcementAttribute) {
        entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(stats.maxHealth);
        entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(stats.movementSpeed);
        entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(stats.attackDamage);
        entity.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(stats.armor);
        entity.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(stats.knockbackResistance);
        entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0);

        // The flag comes from the caller, so entities without that attribute skip this step.
        if (hasZombieReinforcementAttribute) {
            ZombieReinforcementHelper.initializeAttribute(entity);
        }
    }
}
