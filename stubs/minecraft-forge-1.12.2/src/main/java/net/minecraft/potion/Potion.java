// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Potion, an effect type; the registry holds the vanilla effects the mod names.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Potion {
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();

    static {
        register("speed", false, 0x55AAFF);
        register("slowness", true, 0x556677);
        register("strength", false, 0xAA2222);
        register("nausea", true, 0x558833);
        register("regeneration", false, 0xDD66AA);
        register("invisibility", false, 0x778899);
        register("blindness", true, 0x222222);
        register("weakness", true, 0x444444);
        register("poison", true, 0x448833);
    }

    private final int liquidColor;

    /**
     * The bad flag is ignored here, while Minecraft keeps it as the effect's harmful flag; these
     * colours are the stub's own.
     */
    public Potion(boolean bad, int liquidColor) {
        this.liquidColor = liquidColor;
    }

    private static void register(String name, boolean bad, int color) {
        field_188414_b.register(new ResourceLocation(name), new Potion(bad, color));
    }

    public int func_76401_j() {
        return liquidColor;
    }

    @Override
    public String toString() {
        return String.valueOf(field_188414_b.func_177774_c(this));
    }
}
