/*
 * Renders EntityZombieChicken with a ModelChicken and a fixed texture. func_77044_a is overridden
 * to turn the entity's flap fields into one interpolated value, and func_77043_a to pass the yaw
 * through applyShaking.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.model.ModelChicken;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import ru.milelio.mc.ooundeadexpansion.creature.variant.chicken.EntityZombieChicken;

public class RenderZombieChicken extends RenderLiving<EntityZombieChicken>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_chicken.png");

    public RenderZombieChicken(RenderManager rendermanagerIn)
    {
        super(rendermanagerIn, new ModelChicken(), 0.3F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZombieChicken entity)
    {
        return TEXTURE;
    }

    @Override
    protected float func_77044_a(EntityZombieChicken livingBase, float partialTicks)
    {
        // Both values are interpolated linearly by partialTicks. For example, oFlap 0,
        // wingRotation 1 and partialTicks 0.5 give flap 0.5, and with flapSpeed 1 the return is
        // (sin 0.5 + 1) × 1 ≈ 1.48.
        float flap = livingBase.oFlap + (livingBase.wingRotation - livingBase.oFlap) * partialTicks;
        float flapSpeed = livingBase.oFlapSpeed + (livingBase.destPos - livingBase.oFlapSpeed) * partialTicks;
        // sin + 1 lies in [0, 2], so the result lies in [0, 2 × flapSpeed] and is 0 whenever
        // flapSpeed is 0.
        return (MathHelper.func_76126_a(flap) + 1.0F) * flapSpeed;
    }

    @Override
    protected void func_77043_a(EntityZombieChicken entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // Shaking is added only when the entity is a converting CurableEntity; otherwise the yaw
        // reaches the superclass unchanged.
        super.func_77043_a(entity, ageInTicks, RenderHelper.applyShaking(entity, rotationYaw), partialTicks);
    }
}
