// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): RenderAbstractHorse.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.util.ResourceLocation;

public class RenderAbstractHorse extends RenderLiving<AbstractHorse> {
    public RenderAbstractHorse(RenderManager renderManager) {
        super(renderManager, new ModelBase() {
        }, 0.75F);
    }

    @Override
    protected ResourceLocation func_110775_a(AbstractHorse entity) {
        // No texture here; Minecraft picks one by horse class.
        return null;
    }
}
