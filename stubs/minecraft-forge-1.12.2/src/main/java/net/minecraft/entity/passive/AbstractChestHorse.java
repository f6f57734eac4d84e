// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): AbstractChestHorse.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractChestHorse extends AbstractHorse {
    public AbstractChestHorse(World world) {
        super(world);
    }
}
