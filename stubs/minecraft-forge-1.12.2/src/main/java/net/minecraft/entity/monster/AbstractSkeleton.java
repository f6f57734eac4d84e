// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): AbstractSkeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class AbstractSkeleton extends EntityMob {
    public AbstractSkeleton(World world) {
        super(world);
    }
}
