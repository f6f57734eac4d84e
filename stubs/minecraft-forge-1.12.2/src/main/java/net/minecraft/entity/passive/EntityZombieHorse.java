// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityZombieHorse.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityZombieHorse extends AbstractHorse {
    public EntityZombieHorse(World world) {
        super(world);
    }
}
