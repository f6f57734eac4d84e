package ru.milelio.mc.ooundeadexpansion.creature.movement;

/**
 * Blends an aquatic mob's look target toward its movement direction when it already has an
 * active look target, and uses the movement direction directly otherwise.
 */
final class AquaticLookPolicy {

    private static final double MOVEMENT_BLEND = 0.125D;

    private AquaticLookPolicy() {
    }

    static double resolve(
        double currentLook,
        double movementLook,
        boolean hasActiveLook
    ) {
        // Example: current 10 and movement 18 give 10 + (18 - 10) * 0.125 = 11. With no active
        // look the result is 18.
        return hasActiveLook
            ? currentLook + (movementLook - currentLook) * MOVEMENT_BLEND
            : movementLook;
    }
}
