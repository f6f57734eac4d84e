/*
 * Sets the entity on fire (func_70015_d with 8) when world and light checks pass. Each call makes
 * a fresh random roll, so the caller decides how often it is tried.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

import net.minecraft.entity.EntityLiving;

public final class SunBurnHelper {

    private SunBurnHelper() {}

    public static void tick(EntityLiving entity) {
        // Returns on the client, when world.func_72935_r() is false, or when entity.func_70026_G()
        // is true.
        if (!entity.field_70170_p.func_72935_r() || entity.field_70170_p.field_72995_K || entity.func_70026_G()) {
            return;
        }

        float brightness = entity.func_70013_c();
        // Example: brightness 1.0 gives 1.2, so nextFloat*30 falls below it on about 4% of calls;
        // at 0.51 it is about 0.7%. The sky check at the entity's position runs only after the
        // roll succeeds.
        if (brightness > 0.5f
                && entity.field_70170_p.field_73012_v.nextFloat() * 30.0f < (brightness - 0.4f) * 2.0f
                && entity.field_70170_p.func_175678_i(entity.func_180425_c())) {
            entity.func_70015_d(8);
        }
    }
}
