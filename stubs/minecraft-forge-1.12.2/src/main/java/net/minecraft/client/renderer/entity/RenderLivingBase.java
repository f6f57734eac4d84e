// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): RenderLivingBase: doRender calls the hooks in the game's order; the model draws nothing.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/**
 * Runs the model and then every layer in the game's hook order. The net head yaw passed is 0, and
 * pitch and limb swing are current values where the game interpolates them. No matrix is pushed,
 * translated or scaled, and the rotation ignores death time.
 */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase field_77045_g;
    protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public boolean func_177094_a(LayerRenderer<T> layer) {
        return field_177097_h.add(layer);
    }

    public ModelBase func_177087_b() {
        return field_77045_g;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        float bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
        float age = func_77044_a(entity, partialTicks);
        func_77043_a(entity, age, bodyYaw, partialTicks);
        func_77041_b(entity, partialTicks);
        float swing = entity.field_184619_aG;
        float amount = entity.field_70721_aZ;
        float pitch = entity.field_70125_A;
        float scale = 0.0625F;
        field_77045_g.func_78086_a(entity, swing, amount, partialTicks);
        field_77045_g.func_78087_a(swing, amount, age, 0.0F, pitch, scale, entity);
        func_110776_a(func_110775_a(entity));
        field_77045_g.func_78088_a(entity, swing, amount, age, 0.0F, pitch, scale);
        for (LayerRenderer<T> layer : field_177097_h) {
            layer.func_177141_a(entity, swing, amount, partialTicks, age, 0.0F, pitch, scale);
        }
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    protected float func_77044_a(T entity, float partialTicks) {
        return entity.field_70173_aa + partialTicks;
    }

    protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        GlStateManager.func_179114_b(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
    }

    protected void func_77041_b(T entity, float partialTicks) {
    }
}
