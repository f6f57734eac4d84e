package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.world.World;

/** Particle boundary; implementations use Oceanic Expanse or vanilla particles. */
public interface OEParticleAdapter {
    /**
     * size only reaches the Oceanic Expanse particle; the vanilla fallback ignores it.
     */
    void spawnGlowInk(World world, double x, double y, double z, double motionX, double motionY, double motionZ, int size);
}
