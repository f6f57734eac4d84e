// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Material, liquid or solid.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151576_e = new Material(false, true);
    public static final Material field_151586_h = new Material(true, false);

    private final boolean liquid;
    private final boolean solid;

    public Material(boolean liquid, boolean solid) {
        this.liquid = liquid;
        this.solid = solid;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76230_c() {
        return solid;
    }
}
