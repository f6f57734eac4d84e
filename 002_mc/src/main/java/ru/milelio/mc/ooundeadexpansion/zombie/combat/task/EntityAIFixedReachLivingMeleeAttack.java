/*
 * Melee task for any EntityLiving that paths to its current attack target and strikes it within a
 * fixed reach. func_75250_a computes a path, and func_75249_e then starts it. Each tick,
 * func_75246_d re-paths after a random delay and strikes on a cooldown. func_75251_c clears
 * navigation. The start check, continue check and tick all gate on isAttackable.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.combat.task;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;

import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

public class EntityAIFixedReachLivingMeleeAttack extends EntityAIBase {
    private static final int ATTACK_INTERVAL = 20;

    private final EntityLiving attacker;
    private final double speed;
    private final boolean longMemory;
    /**
     * Kept squared so it can be compared with squared distances without a root.
     */
    private final double reachSq;

    private Path path;
    private int delayCounter;
    private int attackTick;

    public EntityAIFixedReachLivingMeleeAttack(EntityLiving attacker, double speed, boolean longMemory, double reach) {
        this.attacker = attacker;
        this.speed = speed;
        this.longMemory = longMemory;
        this.reachSq = reach * reach;
        // Mutex value 3 keeps this task from running alongside tasks that share either of those
        // bits.
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = this.attacker.func_70638_az();
        if (!isAttackable(target)) {
            return false;
        }

        this.path = this.attacker.func_70661_as().func_75494_a(target);
        // A target already in reach still starts the task when no path is found.
        return this.path != null || isInReach(target);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = this.attacker.func_70638_az();
        if (!isAttackable(target)) {
            return false;
        }

        // Without long memory, the task ends once navigation has no path left to follow.
        return this.longMemory || !this.attacker.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        this.attacker.func_70661_as().func_75484_a(this.path, this.speed);
        this.delayCounter = 0;
    }

    @Override
    public void func_75251_c() {
        this.attacker.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = this.attacker.func_70638_az();
        if (!isAttackable(target)) {
            return;
        }

        this.attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);

        this.delayCounter--;
        if (this.delayCounter <= 0) {
            // Re-paths every 4 to 10 ticks, because nextInt(7) yields 0 to 6.
            this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
            this.attacker.func_70661_as().func_75497_a(target, this.speed);
        }

        this.attackTick = Math.max(this.attackTick - 1, 0);
        // attackTick floors at zero, so while the target stays in reach one swing and hit lands at
        // most every ATTACK_INTERVAL (20) ticks.
        if (isInReach(target) && this.attackTick <= 0) {
            this.attackTick = ATTACK_INTERVAL;
            this.attacker.func_184609_a(EnumHand.MAIN_HAND);
            this.attacker.func_70652_k(target);
        }
    }

    private boolean isAttackable(EntityLivingBase target) {
        return target != null
                && target.func_70089_S()
                && this.attacker.func_70089_S()
                && this.attacker.field_70725_aQ <= 0
                && TargetFilters.canTarget(target);
    }

    private boolean isInReach(EntityLivingBase target) {
        // Compares the squared distance to the target's feet with the squared reach plus the
        // unsquared target width. Reach 2 and width 0.6 give a limit of 4.6, about 2.14 blocks.
        return this.attacker.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v) <= this.reachSq + target.field_70130_N;
    }
}
