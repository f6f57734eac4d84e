/*
 * Decides from the world's difficulty whether an infection goes ahead: always on HARD, by a random
 * float on NORMAL, and never on any other difficulty.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public final class DifficultyConversionPolicy {
    public boolean shouldConvert(World world) {
        switch (world.func_175659_aa()) {
        case HARD:
            return true;
        case NORMAL:
            return shouldConvert(EnumDifficulty.NORMAL, world.field_73012_v.nextFloat());
        default:
            return false;
        }
    }

    /**
     * Takes the random value as a parameter, so it works without a World. On NORMAL, 0.3 converts
     * and 0.5 or more does not; HARD ignores the value.
     */
    public boolean shouldConvert(EnumDifficulty difficulty, float randomValue) {
        return difficulty == EnumDifficulty.HARD
                || (difficulty == EnumDifficulty.NORMAL && randomValue < 0.5F);
    }
}
