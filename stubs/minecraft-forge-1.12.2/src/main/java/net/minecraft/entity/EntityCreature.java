// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityCreature.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World world) {
        super(world);
    }

    /** No home position is kept, so every position is within it. */
    public boolean func_180485_d(BlockPos pos) {
        return true;
    }
}
