/*
 * Melee AI for a mob that moves by setting a direction vector rather than by pathing, and only
 * while func_70090_H is true. Each func_75246_d call turns the mob toward its target and points
 * its movement vector at the target's mid-height, scaled by speed. It also counts a cooldown down
 * and calls the subclass's attackTarget when the target is in reach and the cooldown is zero.
 * Subclasses supply the damage and reach. Movement goes through the MovementVectorSetter callback,
 * which func_75251_c zeroes so the mob stops when the task ends.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public abstract class EntityAISquidVectorMeleeAttack extends EntityAIBase {
    private static final int ATTACK_INTERVAL = 20;

    private final EntityLiving mob;
    private final MovementVectorSetter movementVectorSetter;
    private final float speed;
    /**
     * The cooldown counter starts at 0, so the first in-reach call can attack at once; after an
     * attack, the next one comes 20 calls later.
     */
    private int attackTick;

    protected EntityAISquidVectorMeleeAttack(
            EntityLiving mob,
            float speed,
            MovementVectorSetter movementVectorSetter) {
        this.mob = mob;
        this.speed = speed;
        this.movementVectorSetter = movementVectorSetter;
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        return TargetFilters.canTarget(mob.func_70638_az()) && mob.func_70090_H();
    }

    @Override
    public boolean func_75253_b() {
        // The task continues under the same conditions it starts under: a target that passes
        // TargetFilters, and func_70090_H being true.
        return func_75250_a();
    }

    @Override
    public void func_75249_e() {
        mob.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c() {
        setMovementVector(0.0f, 0.0f, 0.0f);
        mob.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = mob.func_70638_az();

        if (TargetFilters.canTarget(target)) {
            mob.func_70671_ap().func_75651_a(target, 30.0f, 30.0f);
            swimToward(target);
            attackTick = Math.max(attackTick - 1, 0);

            if (isInReach(target) && attackTick <= 0) {
                attackTick = ATTACK_INTERVAL;
                attackTarget(target);
            }
        }
    }

    protected abstract void attackTarget(EntityLivingBase target);

    protected abstract double getAttackReachSq(EntityLivingBase target);

    protected EntityLiving getMob() {
        return mob;
    }

    private void swimToward(EntityLivingBase target) {
        double relX = target.field_70165_t - mob.field_70165_t;
        double relY = target.field_70163_u + target.func_70047_e() * 0.5D - mob.field_70163_u;
        double relZ = target.field_70161_v - mob.field_70161_v;
        double distance = MathHelper.func_76133_a(relX * relX + relY * relY + relZ * relZ);

        // A zero distance would divide by zero, so in that case the previous vector is kept. For
        // example, an offset of (3, 0, 4) with speed 0.5 gives distance 5 and a vector of (0.3, 0,
        // 0.4).
        if (!(distance <= 0.0D)) {
            setMovementVector(
                    (float) (relX / distance) * speed,
                    (float) (relY / distance) * speed,
                    (float) (relZ / distance) * speed);
        }
    }

    private boolean isInReach(EntityLivingBase target) {
        return mob.func_70092_e(
                target.field_70165_t,
                target.func_174813_aQ().field_72338_b,
                target.field_70161_v)
                <= getAttackReachSq(target);
    }

    private void setMovementVector(float x, float y, float z) {
        movementVectorSetter.setMovementVector(x, y, z);
    }

    public interface MovementVectorSetter {
        void setMovementVector(float x, float y, float z);
    }
}
