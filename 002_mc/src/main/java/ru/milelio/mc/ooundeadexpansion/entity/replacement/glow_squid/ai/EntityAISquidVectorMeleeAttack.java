/*
 * Drives a water-bound mob straight at its target and strikes on a cooldown, leaving the hit and
 * the reach to subclasses. The task runs only while the target passes TargetFilters and the mob's
 * in-water check holds. Each tick it turns to the target and hands a normalised direction, scaled
 * by speed, to the injected MovementVectorSetter. It attacks when the target is in reach and the
 * 20-tick cooldown has run out. Stopping zeroes the vector and clears the navigator path.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;

import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

public abstract class EntityAISquidVectorMeleeAttack extends EntityAIBase {

    private static final int ATTACK_INTERVAL = 20;

    private final EntityLiving mob;
    private final MovementVectorSetter movementVectorSetter;
    private final float speed;
    /**
     * Ticks left before the next hit. It starts at 0, so the first in-reach tick attacks at once,
     * and it is not reset when the task restarts.
     */
    private int attackTick;

    protected EntityAISquidVectorMeleeAttack(EntityLiving mob, float speed, MovementVectorSetter movementVectorSetter) {
        this.mob = mob;
        this.speed = speed;
        this.movementVectorSetter = movementVectorSetter;
        // Movement and look mutex bits
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        return TargetFilters.canTarget(this.mob.func_70638_az()) && this.mob.func_70090_H();
    }

    @Override
    public boolean func_75253_b() {
        return func_75250_a();
    }

    @Override
    public void func_75249_e() {
        // Clears the navigator's path on start, since movement comes from the vector setter
        // instead.
        this.mob.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c() {
        // Zeroing the vector keeps the mob from drifting on toward a target it no longer chases.
        setMovementVector(0, 0, 0);
        this.mob.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = this.mob.func_70638_az();
        if (!TargetFilters.canTarget(target)) {
            return;
        }

        this.mob.func_70671_ap().func_75651_a(target, 30, 30);
        swimToward(target);
        // Clamped at 0 so the counter does not run negative while the target is out of reach.
        this.attackTick = Math.max(this.attackTick - 1, 0);
        if (isInReach(target) && this.attackTick <= 0) {
            this.attackTick = ATTACK_INTERVAL;
            attackTarget(target);
        }
    }

    protected abstract void attackTarget(EntityLivingBase target);

    protected abstract double getAttackReachSq(EntityLivingBase target);

    protected EntityLiving getMob() {
        return this.mob;
    }

    private void swimToward(EntityLivingBase target) {
        double dx = target.field_70165_t - this.mob.field_70165_t;
        // Aims at half the target's eye height above its feet, not at the feet themselves.
        double dy = target.field_70163_u + target.func_70047_e() * 0.5D - this.mob.field_70163_u;
        double dz = target.field_70161_v - this.mob.field_70161_v;
        double length = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
        // A zero length would divide by zero, so the previous vector is left as it was. Example:
        // dx 3, dy 0, dz 4 gives length 5, and with speed 0.2 the vector is (0.12, 0, 0.16).
        if (length <= 0.0D) {
            return;
        }

        setMovementVector((float) (dx / length) * this.speed, (float) (dy / length) * this.speed, (float) (dz / length) * this.speed);
    }

    private boolean isInReach(EntityLivingBase target) {
        // Compares the squared distance to the bottom of the target's bounding box with the
        // squared reach, so no square root is needed.
        return this.mob.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v) <= getAttackReachSq(target);
    }

    private void setMovementVector(float x, float y, float z) {
        this.movementVectorSetter.setMovementVector(x, y, z);
    }

    public interface MovementVectorSetter {
        void setMovementVector(float x, float y, float z);
    }
}
