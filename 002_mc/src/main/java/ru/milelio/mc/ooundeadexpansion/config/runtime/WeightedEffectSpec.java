/*
 * Holds one ocelot spawn-effect entry: potion id, amplifier and selection weight.
 * ConfigParsers.parseWeightedEffects builds these for RuntimeConfigFactory. All three values are
 * stored exactly as given, with no range checks.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

import net.minecraft.util.ResourceLocation;

/**
 * Immutable weighted effect selection entry.
 */
public final class WeightedEffectSpec {

    private final ResourceLocation potionId;
    private final int amplifier;
    private final int weight;

    public WeightedEffectSpec(ResourceLocation potionId, int amplifier,
                              int weight) {
        this.potionId = potionId;
        this.amplifier = amplifier;
        this.weight = weight;
    }

    public ResourceLocation getPotionId() {
        return potionId;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int getWeight() {
        return weight;
    }
}
