/*
 * Tints the spit on every frame from the current runtime config snapshot. Because the snapshot is
 * fetched per call, a config reload that replaces it changes the colour on the next frame without
 * rebuilding the renderer. The colour is set only around the model draw and reset to white before
 * the parent render runs.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.model.ModelLlamaSpit;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.particle.SpitColorHelper;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlamaSpit;

/**
 * Draws the zombie llama's spit with the vanilla spit model and texture, tinted like its
 * particles by the configured spit effects.
 */
public class RenderZombieLlamaSpit extends Render<EntityZombieLlamaSpit> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/llama/spit.png");
    private final ModelLlamaSpit model = new ModelLlamaSpit();
    private final RuntimeConfigService runtimeConfig;

    public RenderZombieLlamaSpit(RenderManager manager, RuntimeConfigService runtimeConfig) {
        super(manager);
        this.runtimeConfig = runtimeConfig;
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieLlamaSpit entity) {
        return TEXTURE;
    }

    @Override
    public void func_76986_a(EntityZombieLlamaSpit entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // SpitColorHelper turns the configured spit effects into three colour components, indexed
        // 0 to 2 as red, green and blue.
        float[] rgb = SpitColorHelper.getColorComponents(this.runtimeConfig.get().getLlamaSpitEffects());
        this.func_110776_a(TEXTURE);
        GlStateManager.func_179124_c(rgb[0], rgb[1], rgb[2]);
        // The last argument, 0.0625, is 1/16, the usual per-pixel model scale.
        this.model.func_78088_a(entity, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // Resets the colour to white; without it the tint would carry over into whatever is drawn
        // next.
        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
        // super runs after the reset, so anything it draws is untinted.
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
