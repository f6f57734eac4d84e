/*
 * Spawns vanilla water-splash particles in place of glow ink when the OE particle proxy cannot be
 * used; the private constructor leaves INSTANCE as the only instance.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Portable particle fallback. */
public final class FallbackOEParticleAdapter implements OEParticleAdapter {
    public static final FallbackOEParticleAdapter INSTANCE = new FallbackOEParticleAdapter();

    private FallbackOEParticleAdapter() {
    }

    @Override
    public void spawnGlowInk(World world, double x, double y, double z, double motionX, double motionY, double motionZ, int size) {
        // A server world and any other world need different calls; both emit WATER_SPLASH at the
        // given position with the given motion.
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(
                    EnumParticleTypes.WATER_SPLASH, x, y, z, 1, motionX, motionY, motionZ, 0.0D);
        } else {
            world.func_175688_a(EnumParticleTypes.WATER_SPLASH, x, y, z, motionX, motionY, motionZ);
        }
    }
}
