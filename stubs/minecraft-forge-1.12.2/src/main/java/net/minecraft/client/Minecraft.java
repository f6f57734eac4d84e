// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Minecraft.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.EntityRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** Whether the HUD is shown (F1). */
    public static boolean guiEnabled = true;

    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public ParticleManager field_71452_i = new ParticleManager();
    public EntityRenderer field_71460_t = new EntityRenderer();
    public boolean paused;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /**
     * Reads a static flag here; Minecraft reads the hide-GUI game setting instead.
     */
    public static boolean func_71382_s() {
        return guiEnabled;
    }

    public boolean func_147113_T() {
        return paused;
    }
}
