/*
 * Immutable pair of a vertical offset and a longitudinal (forward/back) offset, which
 * PassengerPositionPolicy.updateMount reads to place a passenger relative to its mount.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding;

public final class PassengerAnchor {
  private final double verticalOffset;
  private final float longitudinalOffset;

  private PassengerAnchor(double verticalOffset, float longitudinalOffset) {
    this.verticalOffset = verticalOffset;
    this.longitudinalOffset = longitudinalOffset;
  }

  /**
   * The only way to build an anchor; both values are stored exactly as given, with no range
   * checks.
   */
  public static PassengerAnchor of(double verticalOffset, float longitudinalOffset) {
    return new PassengerAnchor(verticalOffset, longitudinalOffset);
  }

  public double getVerticalOffset() {
    return verticalOffset;
  }

  public float getLongitudinalOffset() {
    return longitudinalOffset;
  }
}
