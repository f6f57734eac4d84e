/*
 * Finds zombies a creature should flee. isValid accepts a target only if it is non-null, is not
 * the creature itself, passes EntitySelectors.field_188444_d and TargetFilters.canTarget, is a
 * zombie, and passes the creature's func_75522_a sensing check. findClosest gathers the valid
 * entities in a grown box and returns the nearest one, or null when there are none.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public final class AvoidanceTargetService {
    private final ZombieClassifier zombieClassifier;

    public AvoidanceTargetService(ZombieClassifier zombieClassifier) {
        this.zombieClassifier = zombieClassifier;
    }

    public boolean isValid(EntityCreature entity, EntityLivingBase target) {
        return target != null
                && target != entity
                && EntitySelectors.field_188444_d.apply(target)
                && TargetFilters.canTarget(target)
                && this.zombieClassifier.isZombie(target)
                && entity.func_70635_at().func_75522_a(target);
    }

    public EntityLivingBase findClosest(EntityCreature entity, float distance) {
        // With distance 8, the box reaches 8 further on X and Z but only 3 up and down.
        AxisAlignedBB box = entity.func_174813_aQ().func_72314_b(distance, 3.0D, distance);
        List<EntityLivingBase> candidates = entity.field_70170_p.func_175647_a(EntityLivingBase.class, box,
                target -> this.isValid(entity, target));
        EntityLivingBase closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (EntityLivingBase candidate : candidates) {
            double candidateDistance = entity.func_70068_e(candidate);
            // Squared distance ranks candidates the same way real distance would; the strict <
            // keeps the first candidate on a tie.
            if (candidateDistance < closestDistance) {
                closest = candidate;
                closestDistance = candidateDistance;
            }
        }
        return closest;
    }
}
