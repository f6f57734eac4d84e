/*
 * On the END phase of each client tick, unless field_71441_e is null or func_147113_T returns
 * true, walks that world's entity list. For every EntityZombieLlamaSpit that passes func_70089_S,
 * it adds three ParticleZombieSpit particles through mc.field_71452_i, tinted with the color
 * SpitColorHelper derives from the current llama spit effects in RuntimeConfigService.
 */
package ru.milelio.mc.ooundeadexpansion.client.particle;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlamaSpit;

/**
 * Каждый клиентский тик (вне паузы) спавнит по 3 частицы для каждого живого плевка.
 *
 * Цвет считается один раз на плевок снаружи цикла частиц (см. {@link #spawnParticles}).
 */
public final class LlamaSpitParticleHandler {

    private final RuntimeConfigService runtimeConfig;

    public LlamaSpitParticleHandler(RuntimeConfigService runtimeConfig) {
        this.runtimeConfig = runtimeConfig;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Client tick events fire in both phases, so filtering on END keeps particle spawning to
        // once per tick.
        if (event.phase != TickEvent.Phase.END || mc.field_71441_e == null || mc.func_147113_T()) {
            return;
        }
        for (Entity entity : mc.field_71441_e.field_72996_f) {
            if (entity instanceof EntityZombieLlamaSpit && entity.func_70089_S()) {
                spawnParticles(mc, (EntityZombieLlamaSpit) entity);
            }
        }
    }

    private void spawnParticles(Minecraft mc, EntityZombieLlamaSpit spit) {
        // The config is read on every call, so an edited effect list tints the next tick's
        // particles, and an empty list gives the helper's default color.
        float[] rgb = SpitColorHelper.getColorComponents(runtimeConfig.get().getLlamaSpitEffects());
        Random random = spit.field_70170_p.field_73012_v;
        for (int i = 0; i < 3; i++) {
            // The x and z offsets fall in [-0.15, 0.15) and y in [0, 0.3), so particles sit in a
            // small box above the spit; a nextDouble of 0.9 moves x by +0.12.
            double x = spit.field_70165_t + (random.nextDouble() - 0.5) * 0.3;
            double y = spit.field_70163_u + random.nextDouble() * 0.3;
            double z = spit.field_70161_v + (random.nextDouble() - 0.5) * 0.3;

            Particle particle = ParticleZombieSpit.create(
                    spit.field_70170_p, x, y, z, 0.0, 0.0, 0.0,
                    rgb[0], rgb[1], rgb[2]);
            mc.field_71452_i.func_78873_a(particle);
        }
    }
}
