// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): RangedAttribute.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public class RangedAttribute extends BaseAttribute {
    private final double minimumValue;
    private final double maximumValue;

    /**
     * Unlike Minecraft, this accepts min above max or a default outside range.
     */
    public RangedAttribute(@Nullable IAttribute parent, String name, double defaultValue, double min, double max) {
        super(parent, name, defaultValue);
        this.minimumValue = min;
        this.maximumValue = max;
    }

    public RangedAttribute func_111117_a(String description) {
        return this;
    }

    @Override
    public double func_111109_a(double value) {
        return Math.max(minimumValue, Math.min(maximumValue, value));
    }
}
