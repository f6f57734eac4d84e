package ru.milelio.mc.ooundeadexpansion.core;

/**
 * Central constants describing this Forge mod and the namespace used by all of its assets.
 */
public final class ModIdentity {

    /**
     * Namespace for every ResourceLocation this mod builds, including all mod-owned zombie
     * definitions.
     */
    public static final String MOD_ID = "ooundeadexpansion";
    public static final String NAME = "OOUndeadExpansion";
    public static final String VERSION = "1.1.1";

    private ModIdentity() {
    }
}
