/*
 * Draws EntityZombieTurtle from three textures: the base one on ModelZombieTurtle, plus two
 * LayerEntityTexture layers added in the constructor. The size for each frame depends on
 * entity.func_70631_g_(), the yaw goes through RenderHelper.applyShaking, and the LightmapRestorer
 * hook passes the entity on to func_177105_a.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.client.model.ModelZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;

public class RenderZombieTurtle extends RenderLiving<EntityZombieTurtle> implements LightmapRestorer<EntityZombieTurtle> {
	
	private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/drowned_turtle.png");
	private static final ResourceLocation OUTER_TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/drowned_turtle_outer_layer.png");
	private static final ResourceLocation EMISSIVE_TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/drowned_turtle_e.png");

	public RenderZombieTurtle(RenderManager manager) {
		super(manager, new ModelZombieTurtle(), 0.8F);
		// The emissive layer is added first and gets true. The outer layer gets false and its own
		// ModelZombieTurtle(0.25F) instead of sharing the main model.
		this.func_177094_a(new LayerEntityTexture<>(this, EMISSIVE_TEXTURE, true));
		this.func_177094_a(new LayerEntityTexture<>(this, OUTER_TEXTURE, false, new ModelZombieTurtle(0.25F)));
	}

	@Override
	protected ResourceLocation func_110775_a(EntityZombieTurtle entity) {
		return TEXTURE;
	}
	
	@Override
	protected void func_77041_b(EntityZombieTurtle entity, float partialTicks) {
		// Example: when func_70631_g_() is true, the factor and field_76989_e are both 0.2F;
		// otherwise they are 0.9375F and 0.8F. The superclass step is not called here, so these
		// are the only steps taken.
		float scale = entity.func_70631_g_() ? 0.2F : 0.9375F;
		this.field_76989_e = entity.func_70631_g_() ? 0.2F : 0.8F;
		GlStateManager.func_179152_a(scale, scale, scale);
	}
	
	@Override
	protected void func_77043_a(EntityZombieTurtle entity, float ageInTicks, float rotationYaw, float partialTicks) {
		rotationYaw = RenderHelper.applyShaking(entity, rotationYaw);
		super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
	}
	
	@Override
	public void restoreEntityLightmap(EntityZombieTurtle entity) {
		this.func_177105_a(entity);
	}

}
