package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

/** Stable read-only view of the few Oceanic Expanse settings that the zombie variants respect. */
public interface OEConfigAdapter {
    /**
     * The reflective implementation falls back per setting to UnavailableOEConfigAdapter values.
     */
    boolean isSquidInkingEnabled();

    int getSquidParticleAmount();

    int getInkBlindnessLength();

    boolean isSquidFlopEnabled();
}
