/*
 * Holds a key and a strategy from construction and registers them in IOC only when execute runs,
 * so a registration can be deferred and passed around as a command.
 */
package ru.milelio.mc.ooundeadexpansion.core.command;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class RegisterCommand implements ICommand {

    private final String key;
    private final IStrategy strategy;

    public RegisterCommand(String key, IStrategy strategy) {
        this.key = key;
        this.strategy = strategy;
    }

    @Override
    public void execute() {
        IOC.register(key, strategy);
    }
}
