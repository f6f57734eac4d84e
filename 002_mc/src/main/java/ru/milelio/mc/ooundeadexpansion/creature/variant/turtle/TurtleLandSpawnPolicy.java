/*
 * Allows a land spawn only when it is not daytime, the ground's top face is solid, light is valid,
 * the box holds no liquid, no block collisions exist and func_70058_J holds.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.turtle;

final class TurtleLandSpawnPolicy {

    private TurtleLandSpawnPolicy() {
    }

    static boolean resolve(boolean daytime, boolean solidGround, boolean validLight,
                           boolean containsLiquid, boolean collisionBoxesEmpty, boolean entityCollisionFree) {
        return !daytime && solidGround && validLight && !containsLiquid
                && collisionBoxesEmpty && entityCollisionFree;
    }
}
