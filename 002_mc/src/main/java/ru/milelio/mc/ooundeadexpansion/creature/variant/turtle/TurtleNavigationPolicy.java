/*
 * Picks the ground navigator whenever out of water. In water, it does so only while chasing a
 * target on land with a land exit nearby.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.turtle;

final class TurtleNavigationPolicy {

    private TurtleNavigationPolicy() {
    }

    static boolean shouldUseGroundNavigator(boolean inWater, boolean hasTarget,
                                            boolean targetInWater, boolean hasNearbyLandExit) {
        return !inWater || hasTarget && !targetInWater && hasNearbyLandExit;
    }
}
