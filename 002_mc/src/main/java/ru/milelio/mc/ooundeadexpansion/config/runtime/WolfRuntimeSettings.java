package ru.milelio.mc.ooundeadexpansion.config.runtime;

/**
 * Runtime settings for zombie wolf attack behavior.
 */
public final class WolfRuntimeSettings {

    private final double healPerHit;

    /**
     * Stored as given, with no sign or range check.
     */
    public WolfRuntimeSettings(double healPerHit) {
        this.healPerHit = healPerHit;
    }

    public double getHealPerHit() {
        return healPerHit;
    }
}
