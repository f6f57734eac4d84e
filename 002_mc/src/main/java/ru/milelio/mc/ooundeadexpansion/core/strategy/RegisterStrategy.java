/*
 * Turns a key and a strategy, passed as untyped arguments, into a RegisterCommand after checking
 * their count and types.
 */
package ru.milelio.mc.ooundeadexpansion.core.strategy;

import ru.milelio.mc.ooundeadexpansion.core.command.RegisterCommand;

public final class RegisterStrategy implements IStrategy {
    @Override
    public Object execute(Object... args) {
        // The checks run in order: exactly two arguments, a String first, an IStrategy second. For
        // example, ("k", 5) passes the first two checks and fails the third with "IOC.register
        // expects strategy".
        if (args.length != 2) {
            throw new IllegalArgumentException(String.format("%s expects key and strategy", "IOC.register"));
        }
        if (!(args[0] instanceof String)) {
            throw new IllegalArgumentException(String.format("%s expects string key", "IOC.register"));
        }
        if (!(args[1] instanceof IStrategy)) {
            throw new IllegalArgumentException(String.format("%s expects strategy", "IOC.register"));
        }
        return new RegisterCommand((String) args[0], (IStrategy) args[1]);
    }
}
