// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Items, the vanilla items the mod names, taken from the registry.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public final class Items {
    public static final Item field_190931_a = get("air");
    public static final Item field_151153_ao = get("golden_apple");
    public static final Item field_151078_bh = get("rotten_flesh");
    public static final Item field_151141_av = get("saddle");
    public static final Item field_185159_cQ = get("shield");

    private Items() {
    }

    private static Item get(String name) {
        return Item.field_150901_e.func_82594_a(new ResourceLocation(name));
    }
}
