// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Blocks, the vanilla blocks the mod and the world stand-in use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public final class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a);
    public static final Block field_150348_b = new Block(Material.field_151576_e);
    public static final Block field_150355_j = new Block(Material.field_151586_h);
    public static final Block field_150411_aY = new Block(Material.field_151576_e);
    public static final Block field_150486_ae = new Block(Material.field_151576_e);

    private Blocks() {
    }
}
