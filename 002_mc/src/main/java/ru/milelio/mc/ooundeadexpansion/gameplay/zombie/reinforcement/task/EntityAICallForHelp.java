/*
 * AI task that, when its owner is hurt by a living entity it can see, makes that entity its attack
 * target and sends nearby zombie-like mobs without a target after it. revengeTimerOld records the
 * revenge timer at each start, so the task starts again only after a new hit. While it runs, it
 * keeps the target only while that target stays targetable, off the owner's team, within follow
 * range and not unseen for more than 300 checks.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.task;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.math.AxisAlignedBB;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.InfectionResult;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public class EntityAICallForHelp extends EntityAIBase {
    private static final double DEFAULT_EXTRA_RANGE = 0.0D;
    private static final double VERTICAL_HELP_RANGE = 10.0D;

    private final EntityLiving taskOwner;
    private final double extraRange;
    private final Predicate<Entity> zombieBlacklist;
    private int revengeTimerOld;
    private @Nullable EntityLivingBase target;
    private int targetUnseenTicks;

    public EntityAICallForHelp(EntityLiving creature, Predicate<Entity> zombieBlacklist) {
        this(creature, DEFAULT_EXTRA_RANGE, zombieBlacklist);
    }

    public EntityAICallForHelp(EntityLiving creature, double extraRange, Predicate<Entity> zombieBlacklist) {
        this.taskOwner = creature;
        this.extraRange = extraRange;
        this.zombieBlacklist = zombieBlacklist;
        // With mutex bit 1, this task cannot run at the same time as other tasks that use bit 1.
        this.func_75248_a(1);
    }

    /**
     * Returns whether the task should begin execution.
     */
    @Override
    public boolean func_75250_a() {
        int timer = taskOwner.func_142015_aE();
        EntityLivingBase target = taskOwner.func_70643_av();

        if (target == null || !target.func_70089_S()) {
            return false;
        }
        if (!TargetFilters.canTarget(target)) {
            return false;
        }
        if (!taskOwner.func_70635_at().func_75522_a(target)) {
            return false;
        }

        // The timer changes when the owner is hit again, so a hit that already started the task
        // cannot start it a second time.
        return timer != revengeTimerOld;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void func_75249_e() {
        EntityLivingBase target = taskOwner.func_70643_av();
        taskOwner.func_70624_b(target);
        this.target = target;
        targetUnseenTicks = 0;
        revengeTimerOld = taskOwner.func_142015_aE();
        alertNearby(target);
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean func_75253_b() {
        EntityLivingBase currentTarget = taskOwner.func_70638_az();
        if (currentTarget == null) {
            // Falls back to the stored target when the attack target was cleared, so the task can
            // set it again below.
            currentTarget = target;
        }

        if (currentTarget == null
                || !TargetFilters.canTarget(currentTarget)
                || currentTarget.func_184191_r(taskOwner)) {
            return false;
        }

        double range = getTargetDistance(taskOwner);
        // Compares squared distances: with a range of 16, the task stops beyond a squared distance
        // of 256.
        if (taskOwner.func_70068_e(currentTarget) > range * range) {
            return false;
        }

        if (taskOwner.func_70635_at().func_75522_a(currentTarget)) {
            targetUnseenTicks = 0;
        } else if (++targetUnseenTicks > 300) {
            return false;
        }

        taskOwner.func_70624_b(currentTarget);
        return true;
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    @Override
    public void func_75251_c() {
        // Clears the attack target only if it is still the one this task stored, leaving a target
        // chosen by another task alone.
        if (taskOwner.func_70638_az() == target) {
            taskOwner.func_70624_b(null);
        }
        target = null;
        targetUnseenTicks = 0;
    }

    private void alertNearby(EntityLivingBase target) {
        if (target == null || !target.func_70089_S() || !TargetFilters.canTarget(target)) {
            return;
        }

        // A one-block box at the owner, grown by the range sideways and by 10 blocks up and down.
        // With a follow range of 35 and no extra range, it spans 71 by 21 by 71 blocks.
        double range = getTargetDistance(taskOwner) + extraRange;
        AxisAlignedBB box = new AxisAlignedBB(
                taskOwner.field_70165_t,
                taskOwner.field_70163_u,
                taskOwner.field_70161_v,
                taskOwner.field_70165_t + 1.0D,
                taskOwner.field_70163_u + 1.0D,
                taskOwner.field_70161_v + 1.0D)
                .func_72314_b(range, VERTICAL_HELP_RANGE, range);

        List<EntityLiving> nearby = taskOwner.field_70170_p.func_72872_a(EntityLiving.class, box);
        for (EntityLiving creature : nearby) {
            // Mobs that already have an attack target keep it, and mobs on the target's team are
            // skipped.
            if (creature == taskOwner || creature.func_70638_az() != null || !canAlert(creature)) {
                continue;
            }
            if (!creature.func_184191_r(target)) {
                creature.func_70624_b(target);
            }
        }
    }

    private static double getTargetDistance(EntityLiving creature) {
        IAttributeInstance attribute = creature.func_110148_a(SharedMonsterAttributes.field_111265_b);
        // Uses 16 when the mob has no follow-range attribute.
        return attribute == null ? 16.0D : attribute.func_111126_e();
    }

    /**
     * The owner must qualify too, so a non-zombie owner alerts no one; pig zombies and blacklisted
     * mobs are never alerted.
     */
    private boolean canAlert(EntityLiving creature) {
        return isCallableZombie(creature)
                && isCallableZombie(taskOwner)
                && !(creature instanceof EntityPigZombie)
                && !zombieBlacklist.test(creature);
    }

    private static boolean isCallableZombie(EntityLiving creature) {
        return creature instanceof EntityZombie || creature instanceof InfectionResult;
    }
}
