/*
 * Decides whether a target is a zombie a creature should avoid. It combines null and self checks,
 * a vanilla entity selector, the project's targeting filter, the zombie test and the creature's
 * func_70635_at check.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.strategy;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntitySelectors;

import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

public final class IsValidAvoidanceTargetStrategy implements IStrategy {

    @Override
    /**
     * Return isValidAvoidanceTarget(entity, target).
     * @param args [EntityCreature entity, EntityLivingBase target]
     */
    public Object execute(final Object... args) {

        // A null target is allowed and yields false, because tasks pass their remembered zombie,
        // which may already have been cleared.
        if (
            args.length != 2
            || !(args[0] instanceof EntityCreature)
            || !(args[1] == null || args[1] instanceof EntityLivingBase)
        ) {
            throw new IllegalArgumentException("IsValidAvoidanceTargetStrategy expects entity, target");
        }

        final EntityCreature entity = (EntityCreature) args[0];
        final EntityLivingBase target = (EntityLivingBase) args[1];

        // Checks run in order and stop at the first false, so the later calls never see null or
        // the creature itself.
        return target != null
                && target != entity
                && EntitySelectors.field_188444_d.apply(target)
                && TargetFilters.canTarget(target)
                && InfectionRules.isZombie(target)
                && entity.func_70635_at().func_75522_a(target);
    }
}
