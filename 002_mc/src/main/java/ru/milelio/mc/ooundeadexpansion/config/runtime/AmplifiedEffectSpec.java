/*
 * Immutable pairing of a potion registry id with an amplifier. When produced by
 * ConfigParsers.parseAmplifiedEffects, negative amplifiers have already been rejected.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

import net.minecraft.util.ResourceLocation;

public final class AmplifiedEffectSpec {
    private final ResourceLocation potionId;
    private final int amplifier;

    public AmplifiedEffectSpec(ResourceLocation potionId, int amplifier) {
        this.potionId = potionId;
        this.amplifier = amplifier;
    }

    public ResourceLocation getPotionId() {
        return potionId;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
