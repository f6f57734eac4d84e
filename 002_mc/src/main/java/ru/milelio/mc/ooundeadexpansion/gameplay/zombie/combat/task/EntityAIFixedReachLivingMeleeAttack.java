/*
 * A melee AI task for any EntityLiving that uses a fixed reach. The start check stores the path it
 * computed so that func_75249_e can hand it to func_70661_as(). Each tick, the task turns toward
 * the target and stops once within reach. Out of reach, it re-paths at a random 4 to 10 tick
 * interval when the target has moved or no path exists. It strikes at most once per
 * ATTACK_INTERVAL ticks. Every hook re-checks the target through isAttackable, so an invalid
 * target ends the task at the next continue check.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat.task;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public class EntityAIFixedReachLivingMeleeAttack extends EntityAIBase {
    /**
     * Ticks between strikes; attackTick counts down from this.
     */
    private static final int ATTACK_INTERVAL = 20;

    private final EntityLiving attacker;
    private final double speed;
    /**
     * When true, the task keeps running after func_70661_as() reports func_75500_f(); when false,
     * that ends it.
     */
    private final boolean longMemory;
    /**
     * Stored squared so it can be compared with squared distances directly.
     */
    private final double reachSq;

    private Path path;
    private int delayCounter;
    private int attackTick;
    /**
     * The target position at the last path refresh; all zeros means none is recorded yet. It is
     * not reset in func_75249_e, so the values carry over between runs of the task.
     */
    private double targetX;
    private double targetY;
    private double targetZ;

    public EntityAIFixedReachLivingMeleeAttack(
            EntityLiving attacker,
            double speed,
            boolean longMemory,
            double reach) {
        this.attacker = attacker;
        this.speed = speed;
        this.longMemory = longMemory;
        this.reachSq = reach * reach;
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = attacker.func_70638_az();
        if (!isAttackable(target)) {
            return false;
        }
        // The path is kept in the field for func_75249_e. A null path still allows starting when
        // the target is already within reach.
        path = attacker.func_70661_as().func_75494_a(target);
        return path != null || isInReach(target);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = attacker.func_70638_az();
        if (!isAttackable(target)) {
            return false;
        }
        return longMemory || !attacker.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        attacker.func_70661_as().func_75484_a(path, speed);
        // Zero makes the first out-of-reach tick drop the counter to -1, which refreshes the path
        // at once.
        delayCounter = 0;
    }

    @Override
    public void func_75251_c() {
        attacker.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = attacker.func_70638_az();
        if (!isAttackable(target)) {
            return;
        }

        attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        boolean inReach = isInReach(target);
        if (inReach) {
            // Within reach, movement is stopped; once the target leaves reach, the refresh branch
            // starts moving again.
            attacker.func_70661_as().func_75499_g();
        } else if (--delayCounter <= 0) {
            // nextInt(7) gives 0 to 6, so the next refresh check comes 4 to 10 ticks later.
            delayCounter = 4 + attacker.func_70681_au().nextInt(7);
            if (shouldRefreshPath(
                    targetX,
                    targetY,
                    targetZ,
                    target.field_70165_t,
                    target.func_174813_aQ().field_72338_b,
                    target.field_70161_v,
                    attacker.func_70661_as().func_75500_f())) {
                targetX = target.field_70165_t;
                targetY = target.func_174813_aQ().field_72338_b;
                targetZ = target.field_70161_v;
                attacker.func_70661_as().func_75497_a(target, speed);
            }
        }

        // The cooldown counts down on every tick, in reach or not, so an attacker that has waited
        // outside reach strikes as soon as it arrives.
        attackTick = Math.max(attackTick - 1, 0);
        if (inReach && attackTick <= 0) {
            attackTick = ATTACK_INTERVAL;
            attacker.func_184609_a(EnumHand.MAIN_HAND);
            attacker.func_70652_k(target);
        }
    }

    private boolean isAttackable(EntityLivingBase target) {
        return target != null
                && target.func_70089_S()
                && attacker.func_70089_S()
                && attacker.field_70725_aQ <= 0
                && TargetFilters.canTarget(target);
    }

    /**
     * Compares func_70092_e for the target's point with reachSq plus target.field_70130_N. For
     * example, reach 2 gives 4, so with a field_70130_N of 0.6 the limit is 4.6.
     */
    private boolean isInReach(EntityLivingBase target) {
        return attacker.func_70092_e(
                target.field_70165_t,
                target.func_174813_aQ().field_72338_b,
                target.field_70161_v
        ) <= reachSq + target.field_70130_N;
    }

    /**
     * Static and free of entities, so the refresh rule can be checked with plain numbers. A stored
     * (0,0,0) counts as no position and always refreshes. Otherwise, a missing path or a squared
     * move of at least 1 triggers a refresh: from (10,64,10) to (10.6,64,10.8) gives 0.36 + 0.64 =
     * 1.0, so it refreshes.
     */
    static boolean shouldRefreshPath(
            double previousX,
            double previousY,
            double previousZ,
            double currentX,
            double currentY,
            double currentZ,
            boolean noPath) {
        if (previousX == 0.0D && previousY == 0.0D && previousZ == 0.0D) {
            return true;
        }

        double dx = currentX - previousX;
        double dy = currentY - previousY;
        double dz = currentZ - previousZ;
        return noPath || dx * dx + dy * dy + dz * dz >= 1.0D;
    }
}
