/*
 * Immutable holder for the llama spit damage and the flag for whether melee is enabled. The values
 * are stored without any range checks.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

public final class LlamaRuntimeSettings {
    private final float spitDamage;
    private final boolean meleeEnabled;

    public LlamaRuntimeSettings(float spitDamage, boolean meleeEnabled) {
        this.spitDamage = spitDamage;
        this.meleeEnabled = meleeEnabled;
    }

    public float getSpitDamage() {
        return spitDamage;
    }

    public boolean isMeleeEnabled() {
        return meleeEnabled;
    }
}
