/*
 * Checks the client tick handler for llama spit particles. On the END phase of a client tick, when
 * the game is not paused, the live spit entity gets particles whose colour is the mix of the
 * configured spit effects. The test sets the spit effects, the client world and the pause flag on
 * the shared Minecraft instance, then restores all of them and clears the shared particle list in
 * finally.
 */
package ru.milelio.mc.ooundeadexpansion.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;

class LlamaSpitParticleHandlerTest {

    @Test
    void eachLivingSpitGetsParticlesInTheConfiguredColourAtTheEndOfAClientTick() {
        String[] effects = ModConfig.ZOMBIE_LLAMA.spitEffects;
        Minecraft mc = Minecraft.func_71410_x();
        // This list belongs to the shared client instance. It is cleared after spawning and again
        // in finally so that counts reflect only these ticks.
        List<Particle> particles = mc.field_71452_i.particles;
        try {
            // Speed (55AAFF) counts once, strength II (AA2222) three times: 148, 68, 89 on average.
            ModConfig.ZOMBIE_LLAMA.spitEffects = new String[] {"minecraft:speed;100;0", "minecraft:strength;100;2"};
            TestHost.start("client");
            mc.field_71441_e = new WorldClient();
            TestHost.spawn(mc.field_71441_e, "ooundeadexpansion:zombie_llama_spit", 0, 64, 0);
            // A second spit is put through func_70106_y, and no particle may come from it.
            Entity dead = TestHost.spawn(mc.field_71441_e, "ooundeadexpansion:zombie_llama_spit", 10, 64, 10);
            dead.func_70106_y();
            particles.clear();

            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            mc.paused = true;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            // Neither the START phase nor a paused END phase may emit anything.
            assertEquals(0, particles.size());

            mc.paused = false;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            // An unpaused END tick yields three particles, all from the one live spit.
            assertEquals(3, particles.size());
            for (Particle particle : particles) {
                // Red divided by the expected average red gives a brightness factor, which must
                // lie in [0.7, 1.0). Green and blue must scale by the same factor, so the hue
                // matches the mix. For example, a brightness of 0.85 requires green near
                // 68/255*0.85 ≈ 0.227.
                float brightness = particle.getRedColorF() / (148 / 255F);
                assertTrue(brightness >= 0.7F && brightness < 1.0F, "brightness " + brightness);
                assertEquals(68 / 255F * brightness, particle.getGreenColorF(), 0.01F);
                assertEquals(89 / 255F * brightness, particle.getBlueColorF(), 0.01F);
            }
        } finally {
            ModConfig.ZOMBIE_LLAMA.spitEffects = effects;
            mc.field_71441_e = null;
            mc.paused = false;
            particles.clear();
        }
    }
}
