/*
 * Draws EntityZombiePig with a stock ModelPig body and one fixed texture from the
 * ooundeadexpansion domain. The only other change to the stock renderer is that
 * RenderHelper.applyShaking rewrites the yaw before the superclass applies its rotations.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.model.ModelPig;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.creature.variant.pig.EntityZombiePig;

public class RenderZombiePig extends RenderLiving<EntityZombiePig> {
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_pig.png");
	
	public RenderZombiePig(RenderManager rendermanagerIn) {
		super(rendermanagerIn, new ModelPig(), 0.7F);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityZombiePig entity) {
		return TEXTURE;
	}

	@Override
	protected void func_77043_a(EntityZombiePig entity, float ageInTicks, float rotationYaw, float partialTicks) {
		// Because the parameter is reassigned, the superclass gets the shaken yaw, not the
		// original one; ageInTicks and partialTicks pass through unchanged.
		rotationYaw = RenderHelper.applyShaking(entity, rotationYaw);
		super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
	}

}
