// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): WorldClient (a client-side world).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        super(true);
    }
}
