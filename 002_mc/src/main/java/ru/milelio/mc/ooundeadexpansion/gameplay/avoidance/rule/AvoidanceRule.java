/*
 * Immutable record of one avoidance setting for a creature class. It holds the speed, priority and
 * avoid distance, plus the test that decides whether a given class falls under the rule.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

public final class AvoidanceRule
{
	private final Class<? extends EntityCreature> entityClass;
	private final double speed;
	private final int priority;
	private final float avoidDistance;
	private final AvoidanceMatchType matchType;
	
	public AvoidanceRule(Class<? extends EntityCreature> entityClass, double speed,
								int priority, float avoidDistance, AvoidanceMatchType matchType)
	{
		this.entityClass = entityClass;
		this.speed = speed;
		this.priority = priority;
		this.avoidDistance = avoidDistance;
		this.matchType = matchType;
	}
	
	/**
	 * Tests the runtime class of the entity, so the entity must not be null.
	 */
	public boolean matches(Entity entity)
	{
		return matches(entity.getClass());
	}
	
	/**
	 * With EXACT only the identical class passes, so a subclass of entityClass fails. With
	 * INSTANCE_OF, entityClass and every subclass pass; for example, a rule for EntityCreature
	 * matches EntityLlama.
	 */
	public boolean matches(Class<?> actualClass)
	{
		return matchType == AvoidanceMatchType.EXACT
				? actualClass == entityClass
				: entityClass.isAssignableFrom(actualClass);
	}
	
	public Class<? extends EntityCreature> getEntityClass()
	{
		return entityClass;
	}
	
	public double getSpeed()
	{
		return speed;
	}
	
	public int getPriority()
	{
		return priority;
	}
	
	public float getAvoidDistance()
	{
		return avoidDistance;
	}
	
	public AvoidanceMatchType getMatchType()
	{
		return matchType;
	}
}
