/*
 * Glow-squid melee behaviour: the generic vector-swimming attack task handles movement and timing,
 * and this subclass adds a fixed 3.0 damage hit and a reach built from the squid and target
 * widths.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.util.DamageSource;

public class EntityAISquidMeleeAttack extends EntityAISquidVectorMeleeAttack {

    private static final float ATTACK_DAMAGE = 3.0f;
    private final EntitySquid squid;

    public EntityAISquidMeleeAttack(EntitySquid squid, float speed) {
        super(squid, speed, squid::func_175568_b);
        this.squid = squid;
    }

    @Override
    protected void attackTarget(EntityLivingBase target) {
        target.func_70097_a(DamageSource.func_76358_a(squid), ATTACK_DAMAGE);
    }

    @Override
    protected double getAttackReachSq(EntityLivingBase target) {
        // Squared reach is the squid width squared plus the target width, which is not squared;
        // with both widths at 0.8 that gives 0.64 + 0.8 = 1.44, a reach of 1.2 blocks.
        return squid.field_70130_N * squid.field_70130_N + target.field_70130_N;
    }
}
