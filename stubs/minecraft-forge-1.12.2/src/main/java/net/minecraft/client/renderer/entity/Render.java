// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Render (no drawing).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    protected abstract ResourceLocation func_110775_a(T entity);

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        func_177067_a(entity, x, y, z);
    }

    protected boolean func_177070_b(T entity) {
        return entity.func_174833_aM() && entity.func_145818_k_();
    }

    /**
     * Checks the name rule but draws no label, unlike Minecraft.
     */
    protected void func_177067_a(T entity, double x, double y, double z) {
        func_177070_b(entity);
    }

    public void func_110776_a(ResourceLocation location) {
    }
}
