// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityPigZombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie {
    public EntityPigZombie(World world) {
        super(world);
    }
}
