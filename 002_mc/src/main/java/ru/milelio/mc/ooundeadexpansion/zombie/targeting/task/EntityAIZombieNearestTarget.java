/*
 * Wraps the library's nearest-attackable-target task. func_75249_e records the target it is about
 * to apply, and func_75251_c runs the parent's clearing logic only if the owner is still attacking
 * that recorded target, so a target chosen later by other code survives.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.targeting.task;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;

public class EntityAIZombieNearestTarget<T extends EntityLivingBase> extends EntityAINearestAttackableTarget<T> {
    private T startedTarget;

    public EntityAIZombieNearestTarget(EntityCreature creature, Class<T> targetClass, int chance, boolean checkSight, boolean onlyNearby, @Nullable Predicate<? super T> targetSelector) {
        super(creature, targetClass, chance, checkSight, onlyNearby, targetSelector);
    }

    @Override
    public void func_75249_e() {
        // This is captured before super runs, because that call applies field_75309_a as the
        // attack target.
        startedTarget = field_75309_a;
        super.func_75249_e();
    }

    @Override
    public void func_75251_c() {
        // Only clear the attack target if it is still the one this task selected
        if (field_75299_d.func_70638_az() == startedTarget) {
            super.func_75251_c();
        }
        // Reset on every stop, so a stale reference is never compared on the next run.
        startedTarget = null;
    }
}
