/*
 * Allows avoidance only of a zombie, and only while no revenge target exists.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance;

public final class AvoidanceTargetPolicy {
    public boolean canAvoid(boolean hasRevengeTarget, boolean isZombie) {
        return !hasRevengeTarget && isZombie;
    }
}
