/*
 * Vanilla avoid task that also adds a field_111263_d attribute modifier while it runs. The
 * modifier is built once from the given id, name and amount. It is added in func_75249_e before
 * the parent starts and removed in func_75251_c after the parent resets, so it does not outlast
 * the task.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.task;

import com.google.common.base.Predicate;

import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public final class SpeedModifiedAvoidEntityTask extends EntityAIAvoidEntity<EntityLivingBase> {

    private final EntityCreature entity;
    private final AttributeModifier speedModifier;

    public SpeedModifiedAvoidEntityTask(
            final EntityCreature entity,
            final Predicate<? super EntityLivingBase> selector,
            final float distance,
            final double farSpeed,
            final double nearSpeed,
            final UUID speedModifierId,
            final String speedModifierName,
            final double speedModifierAmount
    ) {

        // Targets every EntityLivingBase, so the selector alone decides which entities are
        // avoided.
        super(entity, EntityLivingBase.class, selector, distance, farSpeed, nearSpeed);
        this.entity = entity;
        speedModifier = new AttributeModifier(
                speedModifierId,
                speedModifierName,
                speedModifierAmount,
                0
        ).func_111168_a(false);
    }

    @Override
    public void func_75249_e() {

        applySpeedModifier();
        super.func_75249_e();
    }

    @Override
    public void func_75251_c() {

        super.func_75251_c();
        removeSpeedModifier();
    }

    private void applySpeedModifier() {

        final IAttributeInstance attribute = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
        // The presence check keeps the same modifier from being added twice if func_75249_e runs
        // again without a reset.
        if (!attribute.func_180374_a(speedModifier)) {
            attribute.func_111121_a(speedModifier);
        }
    }

    private void removeSpeedModifier() {

        final IAttributeInstance attribute = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
        // Removing only when present means func_75251_c has no effect if the modifier was never
        // added or was already removed.
        if (attribute.func_180374_a(speedModifier)) {
            attribute.func_111124_b(speedModifier);
        }
    }
}
