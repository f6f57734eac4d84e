/*
 * Finds the nearest living entity of a given class around its owner and keeps it as the owner's
 * attack target, as an AI task. The start check can first roll a one-in-N chance. It then searches
 * a box sized by the owner's follow-range attribute, or by the constructor range when the
 * attribute is absent. It filters candidates through isValidTarget and an optional sight check and
 * keeps the closest. The continue check re-validates whatever the owner currently targets, drops
 * it when out of range or unseen too long, and reapplies it. The stored target links start to
 * reset, which clears the owner's target only if it is still this task's choice.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task;

import com.google.common.base.Predicate;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public class EntityAINearestLivingTarget<T extends EntityLivingBase> extends EntityAIBase {
    private final EntityLiving owner;
    private final Class<T> targetClass;
    private final Predicate<? super T> selector;
    private final double fallbackRange;
    private final boolean checkSight;
    private final int targetChance;

    private T target;
    private int targetUnseenTicks;

    public EntityAINearestLivingTarget(EntityLiving owner, Class<T> targetClass, double range,
                                       boolean checkSight, @Nullable Predicate<? super T> selector) {
        // A chance of 0 turns off the random gate, so the search runs on every start check.
        this(owner, targetClass, range, checkSight, selector, 0);
    }

    public EntityAINearestLivingTarget(EntityLiving owner, Class<T> targetClass, double range,
                                       boolean checkSight, @Nullable Predicate<? super T> selector,
                                       int targetChance) {
        this.owner = owner;
        this.targetClass = targetClass;
        this.fallbackRange = range;
        this.checkSight = checkSight;
        this.selector = selector;
        this.targetChance = targetChance;

        // Mutex bit 1 stops this task from running at the same time as other tasks that claim the
        // same bit.
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        // When targetChance N is above zero, the search goes ahead only when nextInt(N) returns 0.
        // For N=10, about nine of every ten checks return false here without searching.
        if (this.targetChance > 0 && this.owner.func_70681_au().nextInt(this.targetChance) != 0) {
            return false;
        } else {
            double range = this.getTargetDistance();
            // The box grows by range horizontally but only 4 blocks vertically. With range 16 it
            // spans the owner's width plus 32 across, and its height plus 8 up and down.
            AxisAlignedBB box = this.owner.func_174813_aQ().func_72314_b(range, 4.0D, range);
            List<T> targets = this.owner.field_70170_p.func_175647_a(this.targetClass, box,
                    entity -> this.canStartTargeting(entity));
            if (targets.isEmpty()) {
                return false;
            } else {
                // Sorts the matches by squared distance from the owner, so the first element is
                // the closest.
                targets.sort(Comparator.comparingDouble(this.owner::func_70068_e));
                this.target = targets.get(0);
                return true;
            }
        }
    }

    @Override
    public void func_75249_e() {
        // Hands the chosen target to the owner and zeroes the sight counter, so unseen ticks from
        // an earlier run do not count.
        this.owner.func_70624_b(this.target);
        this.targetUnseenTicks = 0;
    }

    @Override
    public boolean func_75253_b() {
        // Prefers the owner's current attack target, which another task may have swapped in. The
        // stored target is used only when the owner has none.
        EntityLivingBase attackTarget = this.owner.func_70638_az();
        if (attackTarget == null) {
            attackTarget = this.target;
        }

        // isInstance is also false for null, so a run with no target at all ends here.
        if (!this.targetClass.isInstance(attackTarget)) {
            return false;
        } else if (!this.isValidTarget(this.targetClass.cast(attackTarget))) {
            return false;
        } else {
            double range = this.getTargetDistance();
            // Compares squared distances to avoid a square root; range 16 allows a squared
            // distance of up to 256.
            if (this.owner.func_70068_e(attackTarget) > range * range) {
                return false;
            } else if (this.checkSight) {
                // Each check that sees the target resets the counter and each unseen check raises
                // it, so only unbroken time out of sight counts toward the limit.
                if (this.owner.func_70635_at().func_75522_a(attackTarget)) {
                    this.targetUnseenTicks = 0;
                } else if (++this.targetUnseenTicks > 60) {
                    // give up once the target has stayed out of sight for more than 60 ticks
                    return false;
                }
            }

            // Reapplies the target on every continued check, so an owner whose target was cleared
            // picks up the stored one again.
            this.owner.func_70624_b(attackTarget);
            return true;
        }
    }

    @Override
    public void func_75251_c() {
        // Clears the owner's target only when it is still the entity this task picked, leaving a
        // target set by another task alone.
        if (this.owner.func_70638_az() == this.target) {
            this.owner.func_70624_b(null);
        }

        this.target = null;
        this.targetUnseenTicks = 0;
    }

    /**
     * Checks run in order. A null or dead candidate fails first, then one TargetFilters refuses,
     * the owner itself, a class the owner may not attack, a teammate, and for creatures one
     * outside the home area. Only after all these does the optional selector run, and a null
     * selector accepts whatever is left.
     */
    private boolean isValidTarget(@Nullable T candidate) {
        if (candidate == null || !candidate.func_70089_S()) {
            return false;
        } else if (!TargetFilters.canTarget(candidate)) {
            return false;
        } else if (candidate == this.owner) {
            return false;
        } else if (!this.owner.func_70686_a(candidate.getClass())) {
            return false;
        } else if (candidate.func_184191_r(this.owner)) {
            return false;
        } else if (this.owner instanceof EntityCreature
                && !((EntityCreature) this.owner).func_180485_d(new BlockPos(candidate))) {
            return false;
        } else {
            return this.selector == null || this.selector.apply(candidate);
        }
    }

    /**
     * Used only when starting. Here the target must be visible right away, while continuing
     * tolerates up to 60 unseen ticks.
     */
    private boolean canStartTargeting(T candidate) {
        if (!this.isValidTarget(candidate)) {
            return false;
        } else {
            return !this.checkSight || this.owner.func_70635_at().func_75522_a(candidate);
        }
    }

    private double getTargetDistance() {
        // Reads the attribute on every call, so changing it moves both the search box and the
        // give-up distance. The constructor range applies only when the owner has no such
        // attribute.
        IAttributeInstance attribute = this.owner.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return attribute == null ? this.fallbackRange : attribute.func_111126_e();
    }
}
