/*
 * Renders EntityHostileGlowSquid on the squid model with a fixed texture and shadow size 0.7. Each
 * frame interpolates the entity's pitch, yaw and tentacle angle between their previous and current
 * values by partialTicks. Pitch and yaw drive the rotations, and the tentacle angle is returned
 * where the age value is asked for.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.model.ModelSquid;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;

/**
 * Draws the hostile glow squid on the squid model; its glow comes from the entity's own
 * brightness.
 */
public class RenderHostileGlowSquid extends RenderLiving<EntityHostileGlowSquid> {

    /**
     * The namespace is given explicitly, so the texture loads from the ooundeadexpansion assets,
     * not the default namespace.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("ooundeadexpansion", "textures/entity/glow_squid.png");

    public RenderHostileGlowSquid(RenderManager manager) {
        super(manager, new ModelSquid(), 0.7F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityHostileGlowSquid entity) {
        return TEXTURE;
    }

    @Override
    protected void func_77043_a(EntityHostileGlowSquid entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // Linear interpolation, for example prev 10, current 20 and partialTicks 0.25 give 10 + 10
        // * 0.25 = 12.5.
        float pitch = entity.prevSquidPitch + (entity.squidPitch - entity.prevSquidPitch) * partialTicks;
        float yaw = entity.prevSquidYaw + (entity.squidYaw - entity.prevSquidYaw) * partialTicks;
        // The order matters. The model is lifted 0.5, turned about Y by 180 minus the yaw from
        // applyShaking, tilted by pitch about X, spun by squid yaw about Y, then lowered 1.2.
        // Reordering moves the pivot and changes the pose.
        GlStateManager.func_179109_b(0.0F, 0.5F, 0.0F);
        GlStateManager.func_179114_b(180.0F - RenderHelper.applyShaking(entity, rotationYaw), 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179109_b(0.0F, -1.2F, 0.0F);
    }

    @Override
    protected float func_77044_a(EntityHostileGlowSquid entity, float partialTicks) {
        // The tentacle angle stands in for the age, as the squid model animates from it.
        return entity.lastTentacleAngle + (entity.tentacleAngle - entity.lastTentacleAngle) * partialTicks;
    }
}
