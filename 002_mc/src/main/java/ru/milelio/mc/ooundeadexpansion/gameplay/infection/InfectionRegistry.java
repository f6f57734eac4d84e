/*
 * Holds infection rules keyed by victim class and resolves an entity, or a class, to the rule
 * registered for its nearest superclass. register rejects a second rule for the same class, so
 * each class maps to one rule. The LinkedHashMap keeps registration order for targetClasses.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;

public final class InfectionRegistry {
    private final Map<Class<? extends EntityLivingBase>, InfectionRule> rules = new LinkedHashMap<>();

    /**
     * The returned set is a read-only view of the keys, so rules registered later show through it.
     */
    public Set<Class<? extends EntityLivingBase>> targetClasses() {
        return Collections.unmodifiableSet(this.rules.keySet());
    }

    public Optional<InfectionRule> find(EntityLivingBase entity) {
        return find(entity.getClass());
    }

    /**
     * A rule must first accept the class, and is then scored by how many superclass steps lead up
     * to its victim class; the lowest score wins. With rules for a class and its subclass, an
     * instance of the subclass scores 1 and 0 and takes the subclass rule. The result is empty
     * when no rule accepts.
     */
    public Optional<InfectionRule> find(Class<?> entityClass) {
        InfectionRule best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (InfectionRule rule : this.rules.values()) {
            if (!rule.matches(entityClass)) {
                continue;
            }
            int distance = inheritanceDistance(entityClass, rule.getVictimClass());
            if (distance < bestDistance) {
                best = rule;
                bestDistance = distance;
            }
        }
        return Optional.ofNullable(best);
    }

    public void register(InfectionRule rule) {
        Class<? extends EntityLivingBase> key = rule.getVictimClass();
        if (this.rules.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate infection rule: " + key.getName());
        }
        this.rules.put(key, rule);
    }

    /**
     * Counts steps up the getSuperclass chain, starting at 0 for the class itself, and returns
     * Integer.MAX_VALUE when the chain ends without reaching registeredClass.
     */
    private static int inheritanceDistance(Class<?> actualClass, Class<?> registeredClass) {
        int distance = 0;
        for (Class<?> current = actualClass; current != null; current = current.getSuperclass()) {
            if (current == registeredClass) {
                return distance;
            }
            distance++;
        }
        return Integer.MAX_VALUE;
    }
}
