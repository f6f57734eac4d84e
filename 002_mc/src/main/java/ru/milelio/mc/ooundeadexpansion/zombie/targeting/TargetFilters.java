/*
 * Rejects null, dead-flagged and non-alive entities. For players it also requires both player
 * checks to be false, and it accepts every other entity that gets past the first check.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.targeting;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public final class TargetFilters {
    private TargetFilters() {}
    
    public static boolean canTarget(EntityLivingBase target) {
        if(target == null || target.field_70128_L || !target.func_70089_S())
            return false;

        if(target instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) target;
            return !player.func_184812_l_() && !player.func_175149_v();
        }

        return true;
    }
}
