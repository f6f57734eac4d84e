// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): BaseAttribute.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public abstract class BaseAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;

    /**
     * The parent is dropped here, while Minecraft keeps it for lookup.
     */
    protected BaseAttribute(@Nullable IAttribute parent, String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String func_111108_a() {
        return name;
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }
}
