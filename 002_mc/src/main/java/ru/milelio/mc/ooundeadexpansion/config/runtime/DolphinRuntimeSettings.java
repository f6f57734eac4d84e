/*
 * Immutable holder for the dolphin grace radius, the grace duration and a spawn height range. The
 * constructor stores the values as given, without checks.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

public final class DolphinRuntimeSettings {
    private final double graceRadius;
    private final int graceDuration;
    private final HeightRange spawnHeight;

    public DolphinRuntimeSettings(double graceRadius, int graceDuration, HeightRange spawnHeight) {
        this.graceRadius = graceRadius;
        this.graceDuration = graceDuration;
        this.spawnHeight = spawnHeight;
    }

    public double getGraceRadius() {
        return graceRadius;
    }

    public int getGraceDuration() {
        return graceDuration;
    }

    public HeightRange getSpawnHeight() {
        return spawnHeight;
    }
}
