/*
 * Stores avoidance rules keyed by creature class and, for a given class, picks the matching rule
 * whose class is nearest up its superclass chain. Each class can be registered once, and iteration
 * follows insertion order.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

public final class AvoidanceRuleRegistry
{
	private final Map<Class<? extends EntityCreature>, AvoidanceRule> rules = new LinkedHashMap<>();
	
	public void put(AvoidanceRule rule)
	{
		// A second rule for the same class is rejected with an exception rather than replacing the
		// first.
		if (rules.containsKey(rule.getEntityClass()))
		{
			throw new IllegalArgumentException("Duplicate avoidance rule: " + rule.getEntityClass().getName());
		}
		rules.put(rule.getEntityClass(), rule);
	}
	
	public Optional<AvoidanceRule> get(Entity entity)
	{
		return get(entity.getClass());
	}
	
	/**
	 * Scans every rule, and among matching ones the smallest inheritance distance wins. On a tie
	 * the earlier-inserted rule stays, because only a strictly smaller distance replaces it. The
	 * result is empty when nothing matches.
	 */
	public Optional<AvoidanceRule> get(Class<?> actualClass)
	{
		AvoidanceRule best = null;
		int bestDistance = Integer.MAX_VALUE;
		
		for (AvoidanceRule rule : rules.values())
		{
			if (!rule.matches(actualClass))
			{
				continue;
			}
			
			int distance = inheritanceDistance(actualClass, rule.getEntityClass());
			if (distance < bestDistance)
			{
				best = rule;
				bestDistance = distance;
			}
		}
		
		return Optional.ofNullable(best);
	}
	
	/**
	 * Counts superclass steps from actualClass up to registeredClass: 0 for the same class, 1 for
	 * its direct parent. Returns Integer.MAX_VALUE when registeredClass is not on the chain.
	 */
	private static int inheritanceDistance(Class<?> actualClass, Class<?> registeredClass)
	{
		int distance = 0;
		Class<?> current = actualClass;
		while (current != null && current != registeredClass)
		{
			current = current.getSuperclass();
			distance++;
		}
		
		return current == null ? Integer.MAX_VALUE : distance;
	}
}
