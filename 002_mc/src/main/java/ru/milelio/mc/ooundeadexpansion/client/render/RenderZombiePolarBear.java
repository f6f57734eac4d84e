/*
 * Draws EntityZombiePolarBear with ModelZombiePolarBear and one fixed texture. Before the
 * superclass callback it passes the same 1.2F on all three axes to GlStateManager. Like the other
 * zombie renderers, it routes the yaw through RenderHelper.applyShaking before the superclass
 * rotation step.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombiePolarBear;
import ru.milelio.mc.ooundeadexpansion.creature.variant.polar_bear.EntityZombiePolarBear;

public class RenderZombiePolarBear extends RenderLiving<EntityZombiePolarBear> {
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/frozen_polar_bear.png");

	public RenderZombiePolarBear(RenderManager rendermanagerIn) {
		super(rendermanagerIn, new ModelZombiePolarBear(), 0.9F);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityZombiePolarBear entity) {
		return TEXTURE;
	}

	@Override
	protected void func_77041_b(EntityZombiePolarBear entity, float partialTickTime) {
		// Using an equal 1.2F on x, y and z keeps the model's proportions, and the superclass step
		// still runs afterwards.
		GlStateManager.func_179152_a(1.2F, 1.2F, 1.2F);
		super.func_77041_b(entity, partialTickTime);
	}
	
	@Override
	protected void func_77043_a(EntityZombiePolarBear entity, float ageInTicks, float rotationYaw, float partialTicks) {
		// The superclass gets the yaw that applyShaking returned, so the shake is added to the
		// normal rotation.
		rotationYaw = RenderHelper.applyShaking(entity, rotationYaw);
		super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
	}

}
