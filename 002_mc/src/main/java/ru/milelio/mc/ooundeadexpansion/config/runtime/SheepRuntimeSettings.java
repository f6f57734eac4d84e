/*
 * Holds the extra knockback level for zombie sheep attacks. It is set once in the constructor and
 * read only through its getter.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

/**
 * Runtime settings for zombie sheep attack behavior.
 */
public final class SheepRuntimeSettings {

    private final int extraKnockbackLevel;

    public SheepRuntimeSettings(int extraKnockbackLevel) {
        this.extraKnockbackLevel = extraKnockbackLevel;
    }

    public int getExtraKnockbackLevel() {
        return extraKnockbackLevel;
    }
}
