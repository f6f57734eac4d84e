package ru.milelio.mc.ooundeadexpansion.creature.feature;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;

/**
 * Creature module with an identity-stable list of zombie definitions built during construction.
 */
public abstract class ConfiguredZombieFeatureModule implements ZombieFeatureModule {

    private final String name;
    private final List<ZombieEntityDefinition<?>> definitions;

    /**
     * Creates a module with a stable immutable view of {@code definitions}.
     */
    protected ConfiguredZombieFeatureModule(String name, ZombieEntityDefinition<?>... definitions) {
        this.name = name;
        // Arrays.asList wraps the varargs array without copying it. The unmodifiable view blocks
        // changes made through getDefinitions.
        this.definitions = Collections.unmodifiableList(Arrays.asList(definitions));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<ZombieEntityDefinition<?>> getDefinitions() {
        // The same list instance is returned on every call.
        return definitions;
    }
}
