/*
 * Holds one mob's natural-spawn settings as built by RuntimeConfigFactory.addMob. Group sizes are
 * stored as given, with no ordering check here; ModConfigValidator.validateSpawn is where a
 * minimum above the maximum gets reported.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

/**
 * Immutable natural-spawn settings for a mob.
 */
public final class SpawnSettings {

    private final boolean enabled;
    private final int weight;
    private final int minGroupSize;
    private final int maxGroupSize;
    private final String[] biomes;

    public SpawnSettings(boolean enabled, int weight, int minGroupSize,
                         int maxGroupSize, String[] biomes) {
        this.enabled = enabled;
        this.weight = weight;
        this.minGroupSize = minGroupSize;
        this.maxGroupSize = maxGroupSize;
        // The biomes array is cloned here and again in getBiomes, so neither the config array nor
        // a caller can change the stored names. A null array throws NullPointerException.
        this.biomes = biomes.clone();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getWeight() {
        return weight;
    }

    public int getMinGroupSize() {
        return minGroupSize;
    }

    public int getMaxGroupSize() {
        return maxGroupSize;
    }

    public String[] getBiomes() {
        return biomes.clone();
    }
}
