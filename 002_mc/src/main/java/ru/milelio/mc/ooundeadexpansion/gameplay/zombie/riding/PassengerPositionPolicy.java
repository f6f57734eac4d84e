/*
 * Places a rider on its mount each time updateMount is called, combining the mount's coordinates
 * and field_70761_aq yaw with a PassengerAnchor and the passenger's attachment height from
 * PassengerVehicleAttachmentPolicy. Living passengers then get the mount's yaw copied onto them.
 * The three resolve helpers are pure functions with package visibility.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public final class PassengerPositionPolicy {
  private static final float DEGREES_TO_RADIANS = (float) Math.PI / 180.0F;

  private PassengerPositionPolicy() {
  }

  /**
   * Does nothing unless mount.func_184196_w(passenger) holds, so a call for an unrelated entity
   * leaves that entity untouched.
   */
  public static void updateMount(EntityLivingBase mount, Entity passenger, PassengerAnchor anchor) {
    if (mount.func_184196_w(passenger)) {
      passenger.func_70107_b(resolveX(mount.field_70165_t, mount.field_70761_aq, anchor.getLongitudinalOffset()),
          resolveY(mount.field_70163_u, anchor.getVerticalOffset(),
              PassengerVehicleAttachmentPolicy.resolve(passenger)),
          resolveZ(mount.field_70161_v, mount.field_70761_aq, anchor.getLongitudinalOffset()));
      if (passenger instanceof EntityLivingBase) {
        ((EntityLivingBase) passenger).field_70761_aq = mount.field_70761_aq;
      }
    }
  }

  /**
   * X and Z move the passenger along the yaw direction, after converting the angle to radians; a
   * zero longitudinal offset leaves both at the mount's coordinates.
   */
  static double resolveX(double mountX, float renderYawOffset, float longitudinalOffset) {
    return mountX + (double) longitudinalOffset
        * (double) MathHelper.func_76126_a(renderYawOffset * DEGREES_TO_RADIANS);
  }

  /**
   * Raises by the anchor height and lowers by the passenger's attachment: mountY 64, anchor 1.0
   * and zombie attachment 0.7 give 64.3.
   */
  static double resolveY(double mountY, double passengerAttachmentHeight,
      double vehicleAttachmentHeight) {
    return mountY + passengerAttachmentHeight - vehicleAttachmentHeight;
  }

  static double resolveZ(double mountZ, float renderYawOffset, float longitudinalOffset) {
    return mountZ - (double) longitudinalOffset
        * (double) MathHelper.func_76134_b(renderYawOffset * DEGREES_TO_RADIANS);
  }
}
