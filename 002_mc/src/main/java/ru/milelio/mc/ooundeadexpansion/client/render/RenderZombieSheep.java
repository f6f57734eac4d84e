/*
 * Draws EntityZombieSheep with ModelZombieSheep and one fixed texture. Its only other behavior is
 * to send the yaw through RenderHelper.applyShaking, the same hook the other zombie renderers use,
 * before the stock rotation step.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombieSheep;
import ru.milelio.mc.ooundeadexpansion.creature.variant.sheep.EntityZombieSheep;

public class RenderZombieSheep extends RenderLiving<EntityZombieSheep> {
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_sheep.png");
	
	public RenderZombieSheep(RenderManager rendermanagerIn) {
		super(rendermanagerIn, new ModelZombieSheep(), 0.7F);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityZombieSheep entity) {
		return TEXTURE;
	}
	
	@Override
	protected void func_77043_a(EntityZombieSheep entity, float ageInTicks, float rotationYaw, float partialTicks) {
		// Only the yaw is replaced; ageInTicks and partialTicks reach the superclass unchanged.
		rotationYaw = RenderHelper.applyShaking(entity, rotationYaw);
		super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
	}

}
