/*
 * Builds a vanilla EntityAIAvoidEntity task from six positional arguments after checking their
 * types. It picks the selector or no-selector constructor by whether a selector was given.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.strategy;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;

import ru.milelio.mc.ooundeadexpansion.avoidance.task.AvoidanceTargetSelector;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class CreateAvoidEntityTaskStrategy implements IStrategy {

    @SuppressWarnings("unchecked")
    @Override
    public Object execute(final Object... args) {

        // Null is accepted only for the selector. Every other slot must hold exactly the checked
        // boxed type, so a float value where a Double is expected fails and throws.
        if (
            args.length != 6
            || !(args[0] instanceof EntityCreature)
            || !(args[1] instanceof Class)
            || !(args[2] == null || args[2] instanceof AvoidanceTargetSelector)
            || !(args[3] instanceof Float)
            || !(args[4] instanceof Double)
            || !(args[5] instanceof Double)
        ) {
            throw new IllegalArgumentException(
                    "CreateAvoidEntityTaskStrategy expects entity, target class, selector, distance, walk speed, sprint speed"
            );
        }

        final EntityCreature entity = (EntityCreature) args[0];
        // asSubclass throws ClassCastException when the given class is not an Entity type, even
        // though the instanceof checks passed.
        final Class<? extends Entity> targetClass = ((Class<?>) args[1]).asSubclass(Entity.class);
        final float distance = (Float) args[3];
        final double walkSpeed = (Double) args[4];
        final double sprintSpeed = (Double) args[5];

        if (args[2] != null) {

            // With a selector, the target class must also be an EntityLivingBase subtype because
            // the predicate receives living entities. Otherwise asSubclass throws here.
            final Class<? extends EntityLivingBase> livingTargetClass = targetClass.asSubclass(EntityLivingBase.class);
            final AvoidanceTargetSelector selector = (AvoidanceTargetSelector) args[2];
            // Adapts the project's selector to the Guava Predicate the constructor expects.
            final Predicate<EntityLivingBase> lambdaSelector = selector::apply;

            return new EntityAIAvoidEntity<EntityLivingBase>(
                    entity,
                    (Class) livingTargetClass,
                    lambdaSelector,
                    distance,
                    walkSpeed,
                    sprintSpeed
            );
        }

        return new EntityAIAvoidEntity<Entity>(
                entity,
                (Class) targetClass,
                distance,
                walkSpeed,
                sprintSpeed
        );
    }
}
