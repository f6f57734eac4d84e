// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): CommonProxy, whose spawnParticle only counts and keeps the last call (no rendering).
package com.sirsquidly.oe.proxy;

import net.minecraft.world.World;

public class CommonProxy {
    public int particlesSpawned;
    public int lastParticleId;
    public int[] lastParticleArgs;

    public void spawnParticle(int id, World world, double x, double y, double z, double motionX, double motionY,
            double motionZ, int... args) {
        particlesSpawned++;
        lastParticleId = id;
        lastParticleArgs = args;
    }
}
