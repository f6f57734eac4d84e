// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): BlockBed, a bed.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBed extends Block {
    public BlockBed() {
        super(Material.field_151576_e);
    }
}
