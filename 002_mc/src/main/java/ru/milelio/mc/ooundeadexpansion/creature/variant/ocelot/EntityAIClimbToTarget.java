/*
 * AI task that steers the creature straight at the target's position each tick while a live target
 * stands well above it, dropping any path it had. Starting needs the full minVerticalDelta of
 * height gap, but continuing needs only half of it, so the task doesn't flicker on and off near
 * the threshold.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.ocelot;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * AI that moves a creature straight toward its target while the target is above it
 * by at least the given vertical distance.
 */
public class EntityAIClimbToTarget extends EntityAIBase {

    private static final float LOOK_YAW_DELTA = 30.0F;
    private static final float LOOK_PITCH_DELTA = 30.0F;
    /**
     * With minVerticalDelta 2.0, the task starts at a gap of 2.0 and keeps running until the gap
     * drops below 1.0.
     */
    private static final double EXIT_HYSTERESIS = 0.5D;

    private final EntityCreature creature;
    private final double speed;
    private final double minVerticalDelta;

    public EntityAIClimbToTarget(EntityCreature creature, double speed, double minVerticalDelta) {
        this.creature = creature;
        this.speed = speed;
        this.minVerticalDelta = minVerticalDelta;
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = this.creature.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        return target.field_70163_u - this.creature.field_70163_u >= this.minVerticalDelta;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = this.creature.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        return target.field_70163_u - this.creature.field_70163_u >= this.minVerticalDelta * EXIT_HYSTERESIS;
    }

    @Override
    public void func_75249_e() {
        // Clearing the path on start and on reset keeps the navigator from pulling against the
        // direct movement.
        this.creature.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c() {
        this.creature.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = this.creature.func_70638_az();
        if (target != null) {
            this.creature.func_70671_ap().func_75651_a(target, LOOK_YAW_DELTA, LOOK_PITCH_DELTA);
            // The path is cleared again every tick before the direct move, so a path set by
            // another task can't steer the creature.
            this.creature.func_70661_as().func_75499_g();
            this.creature.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, this.speed);
        }
    }
}
