/*
 * Picks the nearest living entity of the given class that passes every validity check (and, if
 * sight is required, is visible), and makes it the owner's attack target. func_75250_a rolls the
 * optional chance, searches a box sized from the owner's func_110148_a attribute or the fallback
 * range, and stores the closest match in target, which func_75249_e then applies. func_75253_b
 * keeps the chase going while the current attack target stays valid, within range and not out of
 * sight too long. func_75251_c clears the attack target only if it is still the one this task
 * chose.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.targeting.task;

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

import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

/**
 * The fields target and targetUnseenTicks carry state between calls; target is set in func_75250_a
 * and reset to null in func_75251_c.
 */
public class EntityAINearestLivingTarget<T extends EntityLivingBase> extends EntityAIBase {
    private final EntityLiving owner;
    private final Class<T> targetClass;
    private final Predicate<? super T> selector;
    private final double fallbackRange;
    private final boolean checkSight;
    private final int targetChance;

    private T target;
    private int targetUnseenTicks;

    public EntityAINearestLivingTarget(EntityLiving owner, Class<T> targetClass, double range, boolean checkSight, @Nullable Predicate<? super T> selector) {
        this(owner, targetClass, range, checkSight, selector, 0);
    }

    public EntityAINearestLivingTarget(EntityLiving owner, Class<T> targetClass, double range, boolean checkSight, @Nullable Predicate<? super T> selector, int targetChance) {
        this.owner = owner;
        this.targetClass = targetClass;
        this.fallbackRange = range;
        this.checkSight = checkSight;
        this.selector = selector;
        this.targetChance = targetChance;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        // A targetChance of 10 passes on roughly one call in ten; the check on zero or below skips
        // the roll entirely, so nextInt never gets a zero bound.
        if (targetChance > 0 && owner.func_70681_au().nextInt(targetChance) != 0) {
            return false;
        }
        double range = getTargetDistance();
        // Range goes to the x and z arguments while y gets a fixed 4, so a wide horizontal range
        // never deepens the vertical search.
        AxisAlignedBB box = owner.func_174813_aQ().func_72314_b(range, 4, range);
        List<T> targets = owner.field_70170_p.func_175647_a(targetClass, box, entity -> canStartTargeting(entity));
        if (targets.isEmpty()) {
            return false;
        }
        // func_70068_e is a squared distance, as its comparison with range * range below shows, so
        // sorting by it still orders candidates nearest first.
        targets.sort(Comparator.comparingDouble(owner::func_70068_e));
        target = targets.get(0);
        return true;
    }

    @Override
    public void func_75249_e() {
        owner.func_70624_b(target);
        targetUnseenTicks = 0;
    }

    @Override
    public boolean func_75253_b() {
        // The owner's live attack target takes precedence, so if something else retargeted the
        // owner, that entity is the one checked here.
        EntityLivingBase attackTarget = owner.func_70638_az();
        if (attackTarget == null) {
            attackTarget = target;
        }
        // A null or wrong-class target fails isInstance before the cast runs.
        if (!targetClass.isInstance(attackTarget) || !isValidTarget(targetClass.cast(attackTarget))) {
            return false;
        }
        double range = getTargetDistance();
        // With a range of 16, the limit is 256 in squared distance.
        if (owner.func_70068_e(attackTarget) > range * range) {
            return false;
        }
        if (checkSight) {
            // Give up after the target has stayed out of sight for more than 60 ticks
            if (owner.func_70635_at().func_75522_a(attackTarget)) {
                targetUnseenTicks = 0;
            } else if (++targetUnseenTicks > 60) {
                return false;
            }
        }
        // The target is set again on every call, so it stays in place while the checks pass.
        owner.func_70624_b(attackTarget);
        return true;
    }

    @Override
    public void func_75251_c() {
        // A target set afterwards by other code is left alone.
        if (owner.func_70638_az() == target) {
            owner.func_70624_b(null);
        }
        target = null;
        targetUnseenTicks = 0;
    }

    /**
     * Checks run cheapest first; the owner itself, dead candidates and candidates rejected by the
     * owner's class, func_184191_r or home checks all fail before the optional selector runs.
     */
    private boolean isValidTarget(@Nullable T candidate) {
        if (candidate == null || !candidate.func_70089_S()) {
            return false;
        }
        if (!TargetFilters.canTarget(candidate)) {
            return false;
        }
        if (candidate == owner) {
            return false;
        }
        if (!owner.func_70686_a(candidate.getClass())) {
            return false;
        }
        if (candidate.func_184191_r(owner)) {
            return false;
        }
        // Only EntityCreature owners get the check on the candidate's block position.
        if (owner instanceof EntityCreature && !((EntityCreature) owner).func_180485_d(new BlockPos(candidate))) {
            return false;
        }
        // A null selector accepts every candidate that reached this point.
        return selector == null || selector.apply(candidate);
    }

    private boolean canStartTargeting(T candidate) {
        return isValidTarget(candidate) && (!checkSight || owner.func_70635_at().func_75522_a(candidate));
    }

    private double getTargetDistance() {
        IAttributeInstance attribute = owner.func_110148_a(SharedMonsterAttributes.field_111265_b);
        // The fallback range is used only when the owner has no such attribute.
        return attribute == null ? fallbackRange : attribute.func_111126_e();
    }
}
