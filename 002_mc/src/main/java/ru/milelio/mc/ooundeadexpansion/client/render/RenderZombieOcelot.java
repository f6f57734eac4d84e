/*
 * Renders EntityZombieOcelot with ModelZombieOcelot and a fixed texture. Apart from the texture
 * lookup, the only override passes the yaw through RenderHelper.applyShaking before the base
 * rotation code sees it.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombieOcelot;
import ru.milelio.mc.ooundeadexpansion.creature.variant.ocelot.EntityZombieOcelot;

public class RenderZombieOcelot extends RenderLiving<EntityZombieOcelot>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_ocelot.png");

    public RenderZombieOcelot(RenderManager rendermanagerIn)
    {
        // The model instance is created once per renderer, not once per entity, and is reused for
        // every ocelot it draws.
        super(rendermanagerIn, new ModelZombieOcelot(), 0.4F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieOcelot entity)
    {
        // Returns the same texture for every entity.
        return TEXTURE;
    }

    @Override
    protected void func_77043_a(EntityZombieOcelot entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // The yaw is shaken before it reaches the base class, which only happens while the
        // CurableEntity is converting.
        super.func_77043_a(entity, ageInTicks, RenderHelper.applyShaking(entity, rotationYaw), partialTicks);
    }
}
