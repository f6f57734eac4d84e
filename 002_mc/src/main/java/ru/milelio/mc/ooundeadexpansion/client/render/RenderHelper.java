package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.entity.EntityLiving;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.CurableEntity;

/**
 * Common utility methods for rendering.
 */
public final class RenderHelper {

    private RenderHelper() {
    }

    /**
     * Modifies entity Y-axis rotation angle to imitate shaking effect while a {@link CurableEntity} is converting.
     */
    public static float applyShaking(EntityLiving entity, float rotationYaw) {
        if (entity instanceof CurableEntity && ((CurableEntity) entity).isConverting()) {
            // The offset is cos(ticks × 3.25) × π/4. It stays within about ±0.785 and repeats
            // roughly every 1.93 ticks.
            rotationYaw += (float) (Math.cos(entity.field_70173_aa * 3.25D) * Math.PI * 0.25D);
        }
        return rotationYaw;
    }
}
