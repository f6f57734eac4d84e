/*
 * Vanilla melee attack with a fixed reach. The range check becomes squared reach plus target
 * width. The attack step is skipped when the attacker is dead, has field_70725_aQ above zero, or
 * is facing a target that TargetFilters rejects.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.combat.task;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackMelee;

import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

public class EntityAIFixedReachMeleeAttack extends EntityAIAttackMelee {
    private final double reachSq;

    public EntityAIFixedReachMeleeAttack(EntityCreature creature, double speedIn, boolean useLongMemory, double reach) {
        super(creature, speedIn, useLongMemory);
        this.reachSq = reach * reach;
    }

    @Override
    protected double func_179512_a(EntityLivingBase attackTarget) {
        // Reach 3 against a target of width 0.6 gives 9.6.
        return this.reachSq + attackTarget.field_70130_N;
    }

    @Override
    protected void func_190102_a(EntityLivingBase target, double distanceSq) {
        if (!this.field_75441_b.func_70089_S() || this.field_75441_b.field_70725_aQ > 0 || !TargetFilters.canTarget(target)) {
            return;
        }
        super.func_190102_a(target, distanceSq);
    }
}
