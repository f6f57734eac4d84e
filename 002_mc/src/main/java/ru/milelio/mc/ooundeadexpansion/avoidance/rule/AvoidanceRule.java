/*
 * Immutable avoidance settings for one creature class: speed, priority and avoid distance, plus a
 * match mode that decides whether subclasses of that class also qualify.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.rule;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

public final class AvoidanceRule {

    private final Class<? extends EntityCreature> entityClass;
    private final double speed;
    private final int priority;
    private final float avoidDistance;
    private final AvoidanceMatchType matchType;

    public AvoidanceRule(
            final Class<? extends EntityCreature> entityClass,
            final double speed,
            final int priority,
            final float avoidDistance,
            final AvoidanceMatchType matchType
    ) {

        this.entityClass = entityClass;
        this.speed = speed;
        this.priority = priority;
        this.avoidDistance = avoidDistance;
        this.matchType = matchType;
    }

    /**
     * With EXACT, classes are compared by identity, so a subclass instance fails and a null entity
     * throws. With INSTANCE_OF, any instance of entityClass or a subclass passes, and null simply
     * fails isInstance.
     */
    public boolean matches(final Entity entity) {

        if (matchType == AvoidanceMatchType.EXACT) {
            return entity.getClass() == entityClass;
        }

        return entityClass.isInstance(entity);
    }

    public Class<? extends EntityCreature> getEntityClass() {

        return entityClass;
    }

    public double getSpeed() {

        return speed;
    }

    public int getPriority() {

        return priority;
    }

    public float getAvoidDistance() {

        return avoidDistance;
    }
}
