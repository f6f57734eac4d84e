/*
 * Shared predicate for the targeting tasks: it rejects null or dead entities and accepts any live
 * non-player. Players pass only when both flag checks on the player are false.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public final class TargetFilters {
  private TargetFilters() {
  }

  public static boolean canTarget(EntityLivingBase target) {
    if (target == null || target.field_70128_L || !target.func_70089_S()) {
      return false;
    }
    if (!(target instanceof EntityPlayer)) {
      return true;
    }

    EntityPlayer player = (EntityPlayer) target;
    return !player.func_184812_l_() && !player.func_175149_v();
  }
}
