// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumDyeColor, the 16 dye colours by metadata.
package net.minecraft.item;

public enum EnumDyeColor {
    /**
     * These RGB values are the stub's own, not Minecraft's dye colours, so func_193349_f gives
     * other components.
     */
    WHITE(0xFFFFFF), ORANGE(0xFF8800), MAGENTA(0xCC44CC), LIGHT_BLUE(0x88AAFF), YELLOW(0xFFFF44), LIME(0x88EE22),
    PINK(0xFF99BB), GRAY(0x555555), SILVER(0xAAAAAA), CYAN(0x229999), PURPLE(0x8833BB), BLUE(0x3344AA),
    BROWN(0x775533), GREEN(0x557722), RED(0xAA2222), BLACK(0x111111);

    private final float[] components;

    EnumDyeColor(int rgb) {
        this.components = new float[] {(rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F};
    }

    public int func_176765_a() {
        return ordinal();
    }

    public static EnumDyeColor func_176764_b(int meta) {
        return meta < 0 || meta >= values().length ? WHITE : values()[meta];
    }

    public float[] func_193349_f() {
        return components;
    }
}
