/*
 * Renders EntityZombieLlama with ModelZombieLlama and one fixed texture, changing only how the yaw
 * reaches the base renderer.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombieLlama;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlama;

public class RenderZombieLlama extends RenderLiving<EntityZombieLlama>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_llama.png");

    public RenderZombieLlama(RenderManager rendermanagerIn)
    {
        super(rendermanagerIn, new ModelZombieLlama(), 0.7F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieLlama entity)
    {
        return TEXTURE;
    }

    @Override
    protected void func_77043_a(EntityZombieLlama entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // applyShaking leaves the yaw unchanged unless the entity is a CurableEntity whose
        // isConverting() is true. In that case it adds cos(field_70173_aa × 3.25) × π/4, which is
        // at most about ±0.79.
        super.func_77043_a(entity, ageInTicks, RenderHelper.applyShaking(entity, rotationYaw), partialTicks);
    }
}
