// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityDonkey.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityDonkey extends AbstractChestHorse {
    public EntityDonkey(World world) {
        super(world);
    }
}
