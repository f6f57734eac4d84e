/*
 * Groups the zombie horse and glow squid replacement validations into one MacroCommand, resolving
 * both from IOC as ICommand on each execution, so every call builds a new group.
 */
package ru.milelio.mc.ooundeadexpansion.core.lifecycle;

import ru.milelio.mc.ooundeadexpansion.core.OOUEBootstrap;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.command.MacroCommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class ValidateReplacementEntitiesStrategy implements IStrategy {
    @Override
    public Object execute(Object... args) {
        // Passing any argument throws before either key is resolved.
        if (args.length != 0) {
            throw new IllegalArgumentException("ValidateReplacementEntitiesStrategy expects no arguments");
        }
        return new MacroCommand(
            IOC.resolve(ICommand.class, OOUEBootstrap.ZOMBIE_HORSE_REPLACEMENT_VALIDATION),
            IOC.resolve(ICommand.class, OOUEBootstrap.GLOW_SQUID_REPLACEMENT_VALIDATION)
        );
    }
}
