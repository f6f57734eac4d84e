/*
 * Holds one reinforcement profile per registered class, and finds the profile for an entity's
 * class. The lookup takes the registered class that is fewest superclass steps above the actual
 * class, so a specific registration overrides a broader one.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.EntityLiving;

/**
 * Per-class reinforcement profiles; lookup picks the closest registered superclass.
 */
public final class ReinforcementRegistry {
    private final Map<Class<? extends EntityLiving>, ReinforcementProfile> profiles =
            new LinkedHashMap<>();

    public void register(
            Class<? extends EntityLiving> entityClass,
            ReinforcementProfile profile
    ) {
        // Each class may hold only one profile; a second registration fails instead of replacing
        // the first.
        if (profiles.containsKey(entityClass)) {
            throw new IllegalArgumentException(
                    "Duplicate reinforcement profile: " + entityClass.getName()
            );
        }
        profiles.put(entityClass, profile);
    }

    /**
     * Returns empty when no registered class is the actual class or one of its superclasses.
     */
    public Optional<ReinforcementProfile> find(Class<?> actualClass) {
        ReinforcementProfile best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (Map.Entry<Class<? extends EntityLiving>, ReinforcementProfile> entry : profiles.entrySet()) {
            if (entry.getKey().isAssignableFrom(actualClass)) {
                int distance = inheritanceDistance(actualClass, entry.getKey());
                // Strict less-than keeps the earlier-registered entry on a tie, since
                // LinkedHashMap iterates in insertion order.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = entry.getValue();
                }
            }
        }
        return Optional.ofNullable(best);
    }

    /**
     * Counts superclass steps; if C extends B extends A, the distance from C to A is 2 and from C
     * to C is 0.
     */
    private static int inheritanceDistance(Class<?> actualClass, Class<?> registeredClass) {
        int distance = 0;
        Class<?> current = actualClass;
        while (current != null && current != registeredClass) {
            current = current.getSuperclass();
            distance++;
        }
        // MAX_VALUE marks a class that is not on the superclass chain, so it can never win in
        // find.
        return current == null ? Integer.MAX_VALUE : distance;
    }
}
