/*
 * Renders EntityZombiePanda with ModelZombiePanda and one fixed texture, shaking the yaw passed to
 * the base rotation step while the entity converts.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombiePanda;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.EntityZombiePanda;

public class RenderZombiePanda extends RenderLiving<EntityZombiePanda>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_panda.png");

    public RenderZombiePanda(RenderManager manager) {
        super(manager, new ModelZombiePanda(), 0.9F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombiePanda entity)
    {
        return TEXTURE;
    }

    @Override
    protected void func_77043_a(EntityZombiePanda entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // Only the yaw argument changes; ageInTicks and partialTicks reach the superclass
        // untouched, and the shake offset comes from field_70173_aa inside applyShaking.
        super.func_77043_a(entity, ageInTicks, RenderHelper.applyShaking(entity, rotationYaw), partialTicks);
    }
}
