/*
 * Immutable potion effect entry. When built by ConfigParsers.parseEffects, the id is validated,
 * duration and amplifier are non-negative, and the chance lies in 0.0 to 1.0, defaulting to 1.0
 * when the config omits it. The constructor itself checks nothing.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

import net.minecraft.util.ResourceLocation;

public final class EffectSpec {
    private final ResourceLocation potionId;
    private final int duration;
    private final int amplifier;
    private final float chance;

    public EffectSpec(ResourceLocation potionId, int duration, int amplifier, float chance) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
        this.chance = chance;
    }

    public ResourceLocation getPotionId() {
        return potionId;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public float getChance() {
        return chance;
    }
}
