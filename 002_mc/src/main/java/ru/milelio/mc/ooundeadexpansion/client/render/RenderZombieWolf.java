/*
 * Renders the zombie wolf with its own model, a 0.5 shadow radius and an added collar layer, and
 * passes a shaking-adjusted yaw into vanilla body rotation.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombieWolf;
import ru.milelio.mc.ooundeadexpansion.creature.variant.wolf.EntityZombieWolf;

public class RenderZombieWolf extends RenderLiving<EntityZombieWolf>{
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/zombie_wolf.png");
	
	public RenderZombieWolf(RenderManager rendermanagerIn) {
		super(rendermanagerIn, new ModelZombieWolf(), 0.5F);
		// The collar layer is drawn over the base model on each frame, using this renderer's
		// model.
		this.func_177094_a(new LayerZombieWolfCollar(this));
	}

	@Override
	protected ResourceLocation func_110775_a(EntityZombieWolf entity) {
		return TEXTURE;
	}
	
	@Override
	protected void func_77043_a(EntityZombieWolf entity, float ageInTicks, float rotationYaw, float partialTicks) {
		// Replacing the yaw before the super call means the body turns by the shaken value.
		rotationYaw = RenderHelper.applyShaking(entity, rotationYaw);
		super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
	}
	
}
