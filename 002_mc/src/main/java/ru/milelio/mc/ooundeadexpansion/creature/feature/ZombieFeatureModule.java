package ru.milelio.mc.ooundeadexpansion.creature.feature;

import java.util.List;

import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;

/**
 * Registration contract for a logical group of related zombie creatures.
 */
public interface ZombieFeatureModule {

    /**
     * Human-readable name of this module.
     */
    String getName();

    /**
     * Creature definitions contributed by this module.
     */
    List<ZombieEntityDefinition<?>> getDefinitions();
}
