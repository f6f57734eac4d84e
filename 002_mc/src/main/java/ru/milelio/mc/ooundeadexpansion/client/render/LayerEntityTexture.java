/*
 * Draws one extra texture pass over a living entity, using either the renderer's main model or a
 * separate ModelBase given to the constructor. Nothing is drawn while entity.func_82150_aj() is
 * true. The emissive path wraps the draw in blend, depth and lightmap state changes. It then asks
 * the renderer to restore the entity's lightmap, but only when the renderer implements
 * LightmapRestorer. The plain path wraps the draw between func_179088_q and func_179113_r with a
 * -1, -1 offset, and both paths draw through renderLayerModel.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

/**
 * Renders an extra texture layer over the entity, optionally emissive and with its own {@link ModelBase}.
 */
public class LayerEntityTexture<T extends EntityLiving> implements LayerRenderer<T> {

    private final RenderLiving<T> renderer;
    private final ResourceLocation texture;
    private final boolean emissive;
    /**
     * Null means the layer reuses the renderer's main model; getLayerModel makes that choice on
     * every draw.
     */
    private final ModelBase layerModel;
    /**
     * Resolved once in the constructor and null when the renderer does not implement
     * LightmapRestorer, in which case emissive drawing ends without any lightmap restore.
     */
    private final LightmapRestorer<T> lightmapRestorer;

    public LayerEntityTexture(RenderLiving<T> rendererIn, ResourceLocation textureIn) {
        this(rendererIn, textureIn, false);
    }

    public LayerEntityTexture(RenderLiving<T> rendererIn, ResourceLocation textureIn, boolean emissiveIn) {
        this(rendererIn, textureIn, emissiveIn, null);
    }

    public LayerEntityTexture(RenderLiving<T> rendererIn, ResourceLocation textureIn, boolean emissiveIn, final ModelBase modelIn) {
        this.renderer = rendererIn;
        this.texture = textureIn;
        this.emissive = emissiveIn;
        this.layerModel = modelIn;
        this.lightmapRestorer = getLightmapRestorer(rendererIn);
    }

    @Override
    public void func_177141_a(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.func_82150_aj()) {
            return;
        }

        if (this.emissive) {
            this.renderEmissive(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
            return;
        }

        this.renderer.func_110776_a(this.texture);
        GlStateManager.func_179088_q();
        GlStateManager.func_179136_a(-1.0F, -1.0F);
        this.renderLayerModel(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.func_179113_r();
        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
    }

    private void renderEmissive(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.renderer.func_110776_a(this.texture);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        GlStateManager.func_179140_f();
        // renderEmissive is only reached after func_177141_a has returned early for a true
        // func_82150_aj(), so on that path this argument is always true.
        GlStateManager.func_179132_a(!entity.func_82150_aj());
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 61680.0F, 0.0F);
        GlStateManager.func_179145_e();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.5F);
        // The true and false calls on field_71460_t enclose only the model draw, so
        // renderLayerModel must stay between them.
        Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
        this.renderLayerModel(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        Minecraft.func_71410_x().field_71460_t.func_191514_d(false);
        // Runs after the draw so the value set through func_77475_a no longer applies; the three
        // calls after it set true, call func_179084_k and put back a full 1.0 colour for later
        // drawing.
        this.restoreLightmap(entity);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderLayerModel(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ModelBase model = this.getLayerModel();
        // Copies attributes from the renderer's main model first, so a separate layer model
        // matches it; when layerModel is null the main model is passed itself. func_78086_a,
        // func_78087_a and func_78088_a then run in that order with the arguments the layer
        // received.
        model.func_178686_a(this.renderer.func_177087_b());
        model.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);
        model.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    private void restoreLightmap(T entity) {
        if (this.lightmapRestorer != null) {
            this.lightmapRestorer.restoreEntityLightmap(entity);
        }
    }

    private ModelBase getLayerModel() {
        return this.layerModel != null ? this.layerModel : this.renderer.func_177087_b();
    }
    
    private LightmapRestorer<T> getLightmapRestorer(RenderLiving<T> rendererIn) {
        if (rendererIn instanceof LightmapRestorer) {
            return (LightmapRestorer<T>) rendererIn;
        }
        return null;
    }

    @Override
    public boolean func_177142_b() {
        // True for plain layers and false for emissive ones.
        return !this.emissive;
    }
}
