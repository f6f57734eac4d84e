/*
 * Resolves the shared rule registry through IOC on every call. It returns the first rule matching
 * the given entity, or null when no rule matches.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.strategy;

import net.minecraft.entity.Entity;

import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class GetAvoidanceRuleStrategy implements IStrategy {

    @Override
    public Object execute(final Object... args) {

        if (args.length != 1 || !(args[0] instanceof Entity)) {
            throw new IllegalArgumentException("GetAvoidanceRuleStrategy expects entity");
        }

        return IOC.resolve(AvoidanceRuleRegistry.class, "avoidance-rule-registry")
                .get((Entity) args[0])
                .orElse(null);
    }
}
