/*
 * Renders EntityZombieCow with a ModelCow and a single fixed texture from the ooundeadexpansion
 * namespace. Beyond the base renderer, the only change is yaw shaking through
 * RenderHelper.applyShaking, so a cow looks the same in every state except while converting.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.model.ModelCow;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.EntityZombieCow;

public class RenderZombieCow extends RenderLiving<EntityZombieCow> {

    /**
     * The same texture is returned for every entity, whatever its state.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_cow.png");

    public RenderZombieCow(RenderManager rendermanagerIn)
    {
        super(rendermanagerIn, new ModelCow(), 0.7F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieCow entity)
    {
        return TEXTURE;
    }

    @Override
    protected void func_77043_a(EntityZombieCow entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // The yaw passes through applyShaking first, so the body jitters only while the
        // CurableEntity is converting.
        super.func_77043_a(entity, ageInTicks, RenderHelper.applyShaking(entity, rotationYaw), partialTicks);
    }
}
