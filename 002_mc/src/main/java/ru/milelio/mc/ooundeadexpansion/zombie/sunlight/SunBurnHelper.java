/*
 * On the server side in daytime, this randomly calls func_70015_d(8) on an entity that fails
 * func_70026_G, is lit brighter than 0.5 and passes the open-sky check at its position.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.sunlight;

import net.minecraft.entity.EntityLiving;

public final class SunBurnHelper {
    private SunBurnHelper() {
    }

    public static void tick(EntityLiving entity) {
        if(entity.field_70170_p.func_72935_r() && !entity.field_70170_p.field_72995_K && !entity.func_70026_G()) {
            float brightness = entity.func_70013_c();
            // The chance per call is (brightness - 0.4) * 2 / 30; a brightness of 0.9 gives 1.0 /
            // 30, about 3.3%.
            if(brightness > 0.5F && entity.field_70170_p.field_73012_v.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F
                && entity.field_70170_p.func_175678_i(entity.func_180425_c())) {
                entity.func_70015_d(8);
            }
        }
    }
}
