/*
 * Finds the nearest entity around a creature that the is-valid-avoidance-target strategy accepts,
 * and returns null when none qualifies.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.strategy;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class FindClosestZombieTargetStrategy implements IStrategy {

    @Override
    public Object execute(final Object... args) {

        // Exactly two arguments are required, and the distance must be a boxed Float; the tasks
        // pass it through Float.valueOf.
        if (args.length != 2 || !(args[0] instanceof EntityCreature) || !(args[1] instanceof Float)) {
            throw new IllegalArgumentException("FindClosestZombieTargetStrategy expects entity, distance");
        }

        final EntityCreature entity = (EntityCreature) args[0];
        final float distance = (Float) args[1];
        final AxisAlignedBB box = entity.func_174813_aQ().func_72314_b(distance, 3.0D, distance);
        // Each candidate is filtered through IOC, so the validity rules live in one registered
        // strategy shared with the avoidance tasks.
        final List<EntityLivingBase> candidates = entity.field_70170_p.func_175647_a(
                EntityLivingBase.class,
                box,
                target -> IOC.resolve(
                        Boolean.class,
                        "is-valid-avoidance-target",
                        entity,
                        target
                ).booleanValue()
        );

        EntityLivingBase closest = null;
        double closestDistance = Double.MAX_VALUE;

        // Keeps the candidate with the smallest func_70068_e value. The strict comparison means a
        // tie keeps the earlier entry in list order, and an empty list leaves closest null.
        for (final EntityLivingBase candidate : candidates) {

            final double candidateDistance = entity.func_70068_e(candidate);
            if (candidateDistance < closestDistance) {
                closest = candidate;
                closestDistance = candidateDistance;
            }
        }

        return closest;
    }
}
