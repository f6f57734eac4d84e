package ru.milelio.mc.ooundeadexpansion.config.runtime;

import net.minecraft.util.ResourceLocation;

/**
 * One parsed drop entry: an item, a count range and the chance the entry drops at all.
 */
public final class LootSpec {
    private final ResourceLocation itemId;
    private final int minCount;
    private final int maxCount;
    private final float chance;

    public LootSpec(ResourceLocation itemId, int minCount, int maxCount, float chance) {
        this.itemId = itemId;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.chance = chance;
    }

    public ResourceLocation getItemId() {
        return itemId;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getChance() {
        return chance;
    }
}
