/*
 * Builds one MacroCommand grouping the four infection-rule registrations, each resolved from IOC
 * as an ICommand at the moment this strategy executes.
 */
package ru.milelio.mc.ooundeadexpansion.core.lifecycle;

import ru.milelio.mc.ooundeadexpansion.core.OOUEBootstrap;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.command.MacroCommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class RegisterInfectionRulesStrategy implements IStrategy {
    @Override
    public Object execute(Object... args) {
        // Any argument is rejected, since the group has nothing to pass on to its members.
        if (args.length != 0) {
            throw new IllegalArgumentException("RegisterInfectionRulesStrategy expects no arguments");
        }
        // The members are passed in this order: vanilla, future MC, OE rules, OE squid conversion.
        // Each key must already be registered when this strategy runs.
        return new MacroCommand(
            IOC.resolve(ICommand.class, OOUEBootstrap.REGISTER_VANILLA_INFECTION_RULES),
            IOC.resolve(ICommand.class, OOUEBootstrap.REGISTER_FUTURE_MC_INFECTION_RULES),
            IOC.resolve(ICommand.class, OOUEBootstrap.REGISTER_OE_INFECTION_RULES),
            IOC.resolve(ICommand.class, OOUEBootstrap.REGISTER_OE_SQUID_CONVERSION)
        );
    }
}
