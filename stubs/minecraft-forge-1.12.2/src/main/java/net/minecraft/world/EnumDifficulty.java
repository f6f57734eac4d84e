// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumDifficulty, with ids 0 to 3.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int func_151525_a() {
        return ordinal();
    }
}
