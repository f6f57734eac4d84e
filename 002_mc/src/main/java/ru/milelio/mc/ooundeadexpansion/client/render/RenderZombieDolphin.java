/*
 * Renders EntityZombieDolphin with ModelZombieDolphin and adds two LayerEntityTexture layers. The
 * first is an emissive texture over the main model; the second is an outer texture on a second
 * ModelZombieDolphin built with 0.25F. Implementing LightmapRestorer lets the emissive layer call
 * restoreEntityLightmap after its draw. func_77041_b scales by 0.5 when func_70631_g_() is true
 * and by 0.9375 otherwise.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.EntityZombieDolphin;

public class RenderZombieDolphin extends RenderLiving<EntityZombieDolphin> implements LightmapRestorer<EntityZombieDolphin> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/drowned_dolphin.png");
    private static final ResourceLocation OUTER_TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/drowned_dolphin_outer_layer.png");
    private static final ResourceLocation EMISSIVE_TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/drowned_dolphin_e.png");

    public RenderZombieDolphin(RenderManager manager) {
        super(manager, new ModelZombieDolphin(), 0.2F);
        this.func_177094_a(new LayerEntityTexture<>(this, EMISSIVE_TEXTURE, true));
        this.func_177094_a(new LayerEntityTexture<>(this, OUTER_TEXTURE, false, new ModelZombieDolphin(0.25F)));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieDolphin entity) {
        return TEXTURE;
    }

    @Override
    protected void func_77041_b(EntityZombieDolphin entity, float partialTicks) {
        // This runs per entity, so field_76989_e is rewritten on each call and ends up 0.25F or
        // 0.2F to match the entity being drawn.
        float scale = entity.func_70631_g_() ? 0.5F : 0.9375F;
        this.field_76989_e = entity.func_70631_g_() ? 0.25F : 0.2F;
        GlStateManager.func_179152_a(scale, scale, scale);
    }

    @Override
    protected void func_77043_a(EntityZombieDolphin entity, float ageInTicks, float rotationYaw, float partialTicks) {
        super.func_77043_a(entity, ageInTicks, RenderHelper.applyShaking(entity, rotationYaw), partialTicks);
    }

    @Override
    public void restoreEntityLightmap(EntityZombieDolphin entity) {
        // Delegates to the inherited func_177105_a with the same entity.
        func_177105_a(entity);
    }
}
