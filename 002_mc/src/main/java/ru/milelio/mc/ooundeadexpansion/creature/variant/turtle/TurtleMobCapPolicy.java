/*
 * Refuses WATER_CREATURE when counting spawns. Otherwise it keeps the inherited answer, and an
 * inherited false always stays false.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.turtle;

import net.minecraft.entity.EnumCreatureType;

final class TurtleMobCapPolicy {

    private TurtleMobCapPolicy() {
    }

    static boolean resolve(EnumCreatureType type, boolean forSpawnCount, boolean inheritedResult) {
        return inheritedResult && (!forSpawnCount
                || type != EnumCreatureType.WATER_CREATURE);
    }
}
