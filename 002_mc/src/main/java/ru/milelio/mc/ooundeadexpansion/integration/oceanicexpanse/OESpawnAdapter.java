package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

/** Removes Oceanic Expanse's own glow squid spawn entries. */
public interface OESpawnAdapter {
    /**
     * The unavailable integration supplies an implementation that does nothing.
     */
    void removeOriginalGlowSquidSpawns();
}
