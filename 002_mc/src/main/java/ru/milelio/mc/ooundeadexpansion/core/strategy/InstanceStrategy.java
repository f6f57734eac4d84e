/*
 * Wraps one fixed, non-null object and returns that same object on every execution.
 */
package ru.milelio.mc.ooundeadexpansion.core.strategy;

public final class InstanceStrategy implements IStrategy {

    private final Object instance;

    public InstanceStrategy(Object instance) {
        if (instance == null) {
            throw new IllegalArgumentException("InstanceStrategy expects instance");
        }
        this.instance = instance;
    }

    @Override
    public Object execute(Object... args) {
        // Rejects arguments, so a caller that expects a factory fails at once instead of having
        // its arguments ignored.
        if (args.length != 0) {
            throw new IllegalArgumentException("InstanceStrategy expects no arguments");
        }
        return instance;
    }
}
