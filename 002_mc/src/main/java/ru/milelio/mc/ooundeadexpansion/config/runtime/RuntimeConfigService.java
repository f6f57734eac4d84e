package ru.milelio.mc.ooundeadexpansion.config.runtime;

import java.util.function.Supplier;

/**
 * Mutable holder for the currently active immutable runtime configuration.
 *
 * <p>Consumers read the current snapshot through {@link Supplier}.
 */
public final class RuntimeConfigService implements Supplier<RuntimeConfig> {

    /**
     * Volatile so a snapshot set by replace on one thread is seen by readers on other threads.
     */
    private volatile RuntimeConfig current;

    @Override
    public RuntimeConfig get() {
        // A single read keeps the null check and the return on the same snapshot.
        RuntimeConfig snapshot = current;
        if (snapshot == null) {
            throw new IllegalStateException(
                    "Runtime configuration has not been loaded");
        }

        return snapshot;
    }

    /**
     * Publishes a new immutable snapshot.
     */
    public void replace(RuntimeConfig newConfig) {
        if (newConfig == null) {
            throw new IllegalArgumentException(
                    "Runtime configuration must not be null");
        }

        current = newConfig;
    }
}
