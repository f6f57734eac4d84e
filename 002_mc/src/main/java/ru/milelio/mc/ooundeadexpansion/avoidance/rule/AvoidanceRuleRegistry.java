/*
 * Holds AvoidanceRules keyed by creature class and returns the first one matching an entity,
 * scanning in registration order.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.rule;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

public final class AvoidanceRuleRegistry {

    private final Map<Class<? extends EntityCreature>, AvoidanceRule> rules = new LinkedHashMap<Class<? extends EntityCreature>, AvoidanceRule>();

    public void put(final AvoidanceRule rule) {

        // A second rule for the same class replaces the first but keeps the first one's position
        // in the scan order.
        rules.put(rule.getEntityClass(), rule);
    }

    public Optional<AvoidanceRule> get(final Entity entity) {

        for (final AvoidanceRule rule : rules.values()) {
            if (rule.matches(entity)) {
                return Optional.of(rule);
            }
        }

        return Optional.empty();
    }
}
