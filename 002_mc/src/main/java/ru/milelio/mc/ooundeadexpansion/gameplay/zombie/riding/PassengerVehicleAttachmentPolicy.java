/*
 * Returns how far below its own position a passenger's attachment point sits, which
 * PassengerPositionPolicy.resolveY subtracts. Players get a fixed value. Zombies and skeletons get
 * a base value scaled by their current height over a reference height, and any other entity gets
 * its own riding offset, negated.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;

final class PassengerVehicleAttachmentPolicy {
  private static final double HUMANOID_VEHICLE_ATTACHMENT = 0.7D;
  private static final double PLAYER_VEHICLE_ATTACHMENT = 0.6D;
  private static final double WITHER_SKELETON_VEHICLE_ATTACHMENT = 0.875D;
  private static final float SKELETON_HEIGHT = 1.99F;
  private static final float WITHER_SKELETON_HEIGHT = 2.4F;
  private static final float ZOMBIE_HEIGHT = 1.95F;

  private PassengerVehicleAttachmentPolicy() {
  }

  static double resolve(Entity passenger) {
    if (passenger instanceof EntityPlayer) {
      return resolvePlayer();
    }
    if (passenger instanceof EntityZombie) {
      return resolveZombie(((EntityZombie) passenger).field_70131_O);
    }
    // This must stay before the AbstractSkeleton check, because wither skeletons are also
    // AbstractSkeleton and would otherwise get the plain skeleton ratio.
    if (passenger instanceof EntityWitherSkeleton) {
      return resolveWitherSkeleton(((EntityWitherSkeleton) passenger).field_70131_O);
    }
    if (passenger instanceof AbstractSkeleton) {
      return resolveSkeleton(passenger.field_70131_O);
    }
    // Other entities fall back to their own riding offset.
    return -passenger.func_70033_W();
  }

  static double resolvePlayer() {
    return PLAYER_VEHICLE_ATTACHMENT;
  }

  static double resolveZombie(float height) {
    return scale(HUMANOID_VEHICLE_ATTACHMENT, height, ZOMBIE_HEIGHT);
  }

  static double resolveSkeleton(float height) {
    return scale(HUMANOID_VEHICLE_ATTACHMENT, height, SKELETON_HEIGHT);
  }

  static double resolveWitherSkeleton(float height) {
    return scale(WITHER_SKELETON_VEHICLE_ATTACHMENT, height, WITHER_SKELETON_HEIGHT);
  }

  /**
   * Scales linearly with height: a wither skeleton of height 1.2 gets 0.875 * 1.2 / 2.4 = 0.4375,
   * and a zero height gives 0.
   */
  private static double scale(double attachment, float height, float baseHeight) {
    return attachment * height / baseHeight;
  }
}
