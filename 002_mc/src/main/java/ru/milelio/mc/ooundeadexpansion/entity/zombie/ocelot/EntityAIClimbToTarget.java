/*
 * AI goal that, while the target stands well above the creature, drops path navigation and drives
 * the move helper straight at the target's position each tick, so the creature presses against
 * whatever lies between them. It starts at minVerticalDelta blocks of height difference and keeps
 * running until the difference falls below half of that.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.ocelot;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIClimbToTarget extends EntityAIBase {

    private static final float LOOK_YAW_DELTA = 30.0F;
    private static final float LOOK_PITCH_DELTA = 30.0F;
    /**
     * With a start threshold of 2 the goal begins at 2 blocks of height difference and stops below
     * 1, so it does not flicker on and off around a single value.
     */
    private static final double EXIT_HYSTERESIS = 0.5D;

    private final EntityCreature creature;
    private final double speed;
    private final double minVerticalDelta;

    public EntityAIClimbToTarget(EntityCreature creature, double speed, double minVerticalDelta) {
        this.creature = creature;
        this.speed = speed;
        this.minVerticalDelta = minVerticalDelta;
        // Mutex bits 3 keep this goal from running alongside goals that claim either of the two
        // lowest bits.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = creature.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        return (target.field_70163_u - creature.field_70163_u) >= minVerticalDelta;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = creature.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        // keeps climbing until the height difference drops below a fraction of the start threshold
        return (target.field_70163_u - creature.field_70163_u) >= minVerticalDelta * EXIT_HYSTERESIS;
    }

    @Override
    public void func_75249_e() {
        // The path is cleared on start and on reset so navigation does not fight the direct move.
        creature.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c() {
        creature.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = creature.func_70638_az();
        if (target == null) return;
        creature.func_70671_ap().func_75651_a(target, LOOK_YAW_DELTA, LOOK_PITCH_DELTA);
        // Clearing the path every tick stops navigation from taking back control between direct
        // moves.
        creature.func_70661_as().func_75499_g();
        creature.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed);
    }
}
