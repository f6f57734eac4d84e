// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Item, an item type; the registry holds the vanilla items the mod names.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    static {
        for (String name : new String[] {"air", "golden_apple", "rotten_flesh", "saddle", "shield", "iron_horse_armor", "carpet"}) {
            field_150901_e.register(new ResourceLocation(name), new Item());
        }
    }

    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, b -> new Item());
    }

    @Override
    public String toString() {
        return String.valueOf(field_150901_e.func_177774_c(this));
    }
}
