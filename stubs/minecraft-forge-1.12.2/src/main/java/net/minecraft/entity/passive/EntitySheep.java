// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntitySheep.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
    public EntitySheep(World world) {
        super(world);
    }
}
