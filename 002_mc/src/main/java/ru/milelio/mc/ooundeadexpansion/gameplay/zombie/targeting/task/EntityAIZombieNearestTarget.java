/*
 * Wraps the vanilla nearest-attackable-target task so that stopping it clears the owner's target
 * only when that target is still the one this task started with. The start method records the
 * target the superclass picked before the superclass applies it. The reset method compares that
 * record with the owner's current target.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;

public class EntityAIZombieNearestTarget<T extends EntityLivingBase> extends EntityAINearestAttackableTarget<T> {
    private T startedTarget;

    public EntityAIZombieNearestTarget(EntityCreature creature, Class<T> targetClass, int chance,
                                       boolean checkSight, boolean onlyNearby,
                                       @Nullable Predicate<? super T> targetSelector) {
        super(creature, targetClass, chance, checkSight, onlyNearby, targetSelector);
    }

    @Override
    public void func_75249_e() {
        this.startedTarget = this.field_75309_a;
        super.func_75249_e();
    }

    @Override
    public void func_75251_c() {
        // If another task replaced the target in the meantime, the superclass reset is skipped, so
        // the newer target survives.
        if (this.field_75299_d.func_70638_az() == this.startedTarget) {
            super.func_75251_c();
        }

        this.startedTarget = null;
    }
}
