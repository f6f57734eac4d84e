// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityCow.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityCow extends EntityAnimal {
    public EntityCow(World world) {
        super(world);
    }
}
