// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityMule.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityMule extends AbstractChestHorse {
    public EntityMule(World world) {
        super(world);
    }
}
