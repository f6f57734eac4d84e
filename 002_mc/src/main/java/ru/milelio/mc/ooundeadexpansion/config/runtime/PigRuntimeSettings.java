/*
 * Holds the radius and duration of the pig death cloud. The effects it applies are kept separately
 * in RuntimeConfig's pig death cloud effect list.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

public final class PigRuntimeSettings {
    private final double deathCloudRadius;
    private final int deathCloudDuration;

    public PigRuntimeSettings(double deathCloudRadius, int deathCloudDuration) {
        this.deathCloudRadius = deathCloudRadius;
        this.deathCloudDuration = deathCloudDuration;
    }

    public double getDeathCloudRadius() {
        return deathCloudRadius;
    }

    public int getDeathCloudDuration() {
        return deathCloudDuration;
    }
}
