// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): IBlockState, a block in a state.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
    Block func_177230_c();

    Material func_185904_a();

    boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
}
