/*
 * Holds the ocelot spawn effect chance as a double, which is stored without any range check.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

public final class OcelotRuntimeSettings {
    private final double spawnEffectChance;

    public OcelotRuntimeSettings(double spawnEffectChance) {
        this.spawnEffectChance = spawnEffectChance;
    }

    public double getSpawnEffectChance() {
        return spawnEffectChance;
    }
}
