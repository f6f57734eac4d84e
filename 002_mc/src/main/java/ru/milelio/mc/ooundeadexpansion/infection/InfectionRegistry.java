/*
 * Keeps an insertion-ordered map from living entity classes to factories that build the zombie
 * form for a world. Callers register targets, and later ask for the factory matching a given
 * entity or iterate over the target classes.
 */
package ru.milelio.mc.ooundeadexpansion.infection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Maps living entity classes to zombie conversion factories.
 * Iteration order is registration order.
 */
public final class InfectionRegistry {
	private static final Map<Class<? extends EntityLivingBase>, Function<World, EntityLiving>> INFECTION_MAP =
			new LinkedHashMap<>();

	private InfectionRegistry() {
	}

	/**
	 * Returns the live key set, so later registrations show up in it.
	 */
	public static Iterable<Class<? extends EntityLivingBase>> targetClasses() {
		return INFECTION_MAP.keySet();
	}

	public static @Nullable Function<World, EntityLiving> getFactory(EntityLivingBase entity) {
		// The scan is linear and the first registered class the entity is an instance of wins, so
		// registering a superclass before a subclass hides the subclass factory. Null means no
		// match.
		for (Map.Entry<Class<? extends EntityLivingBase>, Function<World, EntityLiving>> entry : INFECTION_MAP.entrySet()) {
			if (entry.getKey().isInstance(entity)) {
				return entry.getValue();
			}
		}
		return null;
	}

	public static void register(Class<? extends EntityLivingBase> targetClass,
			Function<World, EntityLiving> factory) {
		// Registering an existing class replaces its factory but keeps its original place in the
		// order.
		INFECTION_MAP.put(targetClass, factory);
	}
}
