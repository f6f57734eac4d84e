/*
 * Makes a turtle flee the nearest zombie, using the IOC strategies to find and validate targets.
 * Each func_75246_d tick sets a new path, with no cooldown, to a point fleeDistance away along the
 * full 3D direction from the zombie, at panicSpeed. func_75253_b ends the task once the zombie is
 * invalid or farther than avoidDistance by func_70032_d.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.task;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

public final class EntityAITurtleAvoidZombie extends EntityAIBase {

    private final EntityCreature turtle;
    private final float avoidDistance;
    private final double panicSpeed;
    private final double fleeDistance;
    private EntityLivingBase closestZombie;

    public EntityAITurtleAvoidZombie(
            final EntityCreature turtle,
            final float avoidDistance,
            final double panicSpeed,
            final double fleeDistance
    ) {

        this.turtle = turtle;
        this.avoidDistance = avoidDistance;
        this.panicSpeed = panicSpeed;
        this.fleeDistance = fleeDistance;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {

        closestZombie = (EntityLivingBase) IOC.resolve(
                "find-closest-zombie-target",
                turtle,
                Float.valueOf(avoidDistance)
        );

        return closestZombie != null;
    }

    @Override
    public boolean func_75253_b() {

        return IOC.resolve(Boolean.class, "is-valid-avoidance-target", turtle, closestZombie).booleanValue()
                && turtle.func_70032_d(closestZombie) <= avoidDistance;
    }

    @Override
    public void func_75251_c() {

        closestZombie = null;
    }

    @Override
    public void func_75246_d() {

        if (!IOC.resolve(Boolean.class, "is-valid-avoidance-target", turtle, closestZombie).booleanValue()) {
            return;
        }

        final double deltaX = turtle.field_70165_t - closestZombie.field_70165_t;
        final double deltaY = turtle.field_70163_u - closestZombie.field_70163_u;
        final double deltaZ = turtle.field_70161_v - closestZombie.field_70161_v;
        // Height is included, so a zombie below pushes the target point upward too.
        final double length = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

        // Nearly coincident positions give no direction, so the tick is skipped rather than
        // dividing by almost zero.
        if (length < 0.0001D) {
            return;
        }

        // Example: offsets (3, 0, 4) give length 5, and with fleeDistance 10 the target lies 6
        // along x and 8 along z from the turtle.
        turtle.func_70661_as().func_75492_a(
                turtle.field_70165_t + deltaX / length * fleeDistance,
                turtle.field_70163_u + deltaY / length * fleeDistance,
                turtle.field_70161_v + deltaZ / length * fleeDistance,
                panicSpeed
        );
    }
}
