/*
 * Extends EntityAIAttackMelee with two changes. The reach limit becomes a fixed squared reach plus
 * target.field_70130_N, in place of the superclass formula. The superclass attack step runs only
 * while the attacker passes func_70089_S, has field_70725_aQ at zero or below, and
 * TargetFilters.canTarget accepts the target.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat.task;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackMelee;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public class EntityAIFixedReachMeleeAttack extends EntityAIAttackMelee {
    private final double reachSq;

    public EntityAIFixedReachMeleeAttack(
            EntityCreature creature,
            double speedIn,
            boolean useLongMemory,
            double reach) {
        super(creature, speedIn, useLongMemory);
        // Squared once here so that func_179512_a only needs an addition.
        reachSq = reach * reach;
    }

    @Override
    protected double func_179512_a(EntityLivingBase attackTarget) {
        // For example, reach 3 with a target whose field_70130_N is 0.6 returns 9.6.
        return reachSq + attackTarget.field_70130_N;
    }

    @Override
    protected void func_190102_a(EntityLivingBase target, double distanceSq) {
        if (field_75441_b.func_70089_S()
                && field_75441_b.field_70725_aQ <= 0
                && TargetFilters.canTarget(target)) {
            super.func_190102_a(target, distanceSq);
        }
    }
}
