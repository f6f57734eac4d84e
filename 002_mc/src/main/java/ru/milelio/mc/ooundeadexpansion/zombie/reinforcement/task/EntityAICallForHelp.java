/*
 * Makes a zombie-like creature share its attacker with nearby allies. The task starts when the
 * owner's revenge timer differs from the value saved at the last start and the owner can see a
 * target that passes TargetFilters. On start it adopts that target and calls alertNearby, which
 * hands the same target to idle, eligible zombies in a box around the owner. While it runs, it
 * keeps re-applying the target until the target leaves range, fails the filters, or stays unseen
 * for more than 300 checks. Reset clears the owner's target only if it is still the one this task
 * set.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.reinforcement.task;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.math.AxisAlignedBB;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.IZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

public class EntityAICallForHelp extends EntityAIBase {
    private static final double DEFAULT_EXTRA_RANGE = 0.0;
    private static final double VERTICAL_HELP_RANGE = 10.0;

    private final EntityLiving taskOwner;
    private final double extraRange;
    private int revengeTimerOld;
    private EntityLivingBase target;
    private int targetUnseenTicks;

    public EntityAICallForHelp(EntityLiving creature) {
        this(creature, DEFAULT_EXTRA_RANGE);
    }

    public EntityAICallForHelp(EntityLiving creature, double extraRange) {
        taskOwner = creature;
        this.extraRange = extraRange;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        int timer = taskOwner.func_142015_aE();
        EntityLivingBase target = taskOwner.func_70643_av();

        if(target == null || !target.func_70089_S())
            return false;

        if(!TargetFilters.canTarget(target))
            return false;

        if(!taskOwner.func_70635_at().func_75522_a(target))
            return false;

        // Comparing against the timer saved at start gives one trigger per timer change, so an
        // attacker that stays around does not restart the task on every check.
        return timer != revengeTimerOld;
    }

    @Override
    public void func_75249_e() {
        EntityLivingBase target = taskOwner.func_70643_av();
        taskOwner.func_70624_b(target);
        this.target = target;
        targetUnseenTicks = 0;
        // Saving the timer here is what blocks the start check from passing again until the
        // owner's timer moves on.
        revengeTimerOld = taskOwner.func_142015_aE();
        alertNearby(taskOwner, target, extraRange);
    }

    @Override
    public boolean func_75253_b() {
        // When the owner currently has no target, this falls back to the one captured at start, so
        // a cleared target is re-applied further down.
        EntityLivingBase currentTarget = taskOwner.func_70638_az();
        if(currentTarget == null)
            currentTarget = target;
        
        if(currentTarget == null || !TargetFilters.canTarget(currentTarget) || currentTarget.func_184191_r(taskOwner))
            return false;

        // The range from getTargetDistance is compared squared to avoid a square root; with the
        // 35.0 that StatsHelper sets, any squared distance above 1225 ends the task. extraRange is
        // not added here, unlike in alertNearby.
        double range = getTargetDistance(taskOwner);
        if(taskOwner.func_70068_e(currentTarget) > range * range)
            return false;

        // Give up after the target has stayed out of sight for too long
        if(taskOwner.func_70635_at().func_75522_a(currentTarget))
            targetUnseenTicks = 0;
        else if(++targetUnseenTicks > 300)
            return false;

        // Re-applying the target on every check keeps the owner on it even if something else
        // changed the owner's target in between.
        taskOwner.func_70624_b(currentTarget);
        
        return true;
    }

    @Override
    public void func_75251_c() {
        // The owner's target is cleared only while it is still this task's target, so a target
        // chosen by another task survives the reset.
        if(taskOwner.func_70638_az() == target)
            taskOwner.func_70624_b(null);
        target = null;
        targetUnseenTicks = 0;
    }

    public static void alertNearby(EntityLiving taskOwner, EntityLivingBase target) {
        alertNearby(taskOwner, target, DEFAULT_EXTRA_RANGE);
    }

    /**
     * Being static, this can raise the alarm without the task running. It returns early for a
     * null, dead or filtered target.
     */
    public static void alertNearby(EntityLiving taskOwner, EntityLivingBase target, double extraRange) {
        if(target == null || !target.func_70089_S() || !TargetFilters.canTarget(target))
            return;

        // The box is a unit cube at the owner's position grown by range plus extraRange
        // horizontally and by VERTICAL_HELP_RANGE vertically; range 35 with extraRange 0 gives 71
        // by 21 by 71 blocks.
        double range = getTargetDistance(taskOwner) + extraRange;
        AxisAlignedBB box = new AxisAlignedBB(
            taskOwner.field_70165_t, taskOwner.field_70163_u, taskOwner.field_70161_v,
            taskOwner.field_70165_t + 1.0D, taskOwner.field_70163_u + 1.0D, taskOwner.field_70161_v + 1.0D
        )
            .func_72314_b(range, VERTICAL_HELP_RANGE, range);

        for(EntityLiving creature : taskOwner.field_70170_p.func_72872_a(EntityLiving.class, box)) {
            // Creatures that already hold a target are skipped, so the alert does not pull a busy
            // zombie off its own fight.
            if(creature == taskOwner || creature.func_70638_az() != null || !canAlert(taskOwner, creature))
                continue;

            if(creature.func_184191_r(target))
                continue;

            creature.func_70624_b(target);
        }
    }

    private static double getTargetDistance(EntityLiving creature) {
        IAttributeInstance attribute = creature.func_110148_a(SharedMonsterAttributes.field_111265_b);
        // Falls back to 16 when the creature has no such attribute instance.
        return attribute == null ? 16.0D : attribute.func_111126_e();
    }

    /**
     * Both caller and helper must be EntityZombie or IZombieAnimal. Pig zombies, and any creature
     * the "is-zombie-blacklisted" IOC entry reports, are excluded.
     */
    private static boolean canAlert(EntityLiving taskOwner, EntityLiving creature) {
        return isCallableZombie(creature)
            && isCallableZombie(taskOwner)
            && !(creature instanceof EntityPigZombie)
            && !IOC.resolve(Boolean.class, "is-zombie-blacklisted", creature);
    }

    private static boolean isCallableZombie(EntityLiving creature) {
        return creature instanceof EntityZombie || creature instanceof IZombieAnimal;
    }
}
