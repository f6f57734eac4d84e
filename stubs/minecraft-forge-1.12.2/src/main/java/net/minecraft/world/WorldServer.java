// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): WorldServer, the server's world (the one tests and the launcher build).
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed, int... params) {
    }
}
