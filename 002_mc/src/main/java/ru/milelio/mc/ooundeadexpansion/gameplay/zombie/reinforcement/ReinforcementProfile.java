/*
 * An immutable pairing of how to build a reinforcement with where it may spawn.
 * ReinforcementRegistry stores one profile for each entity class.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

public final class ReinforcementProfile {
    private final ReinforcementFactory factory;
    private final ReinforcementSpawnPolicy spawnPolicy;

    public ReinforcementProfile(ReinforcementFactory factory, ReinforcementSpawnPolicy spawnPolicy) {
        this.factory = factory;
        this.spawnPolicy = spawnPolicy;
    }

    public ReinforcementFactory getFactory() {
        return factory;
    }

    public ReinforcementSpawnPolicy getSpawnPolicy() {
        return spawnPolicy;
    }
}
