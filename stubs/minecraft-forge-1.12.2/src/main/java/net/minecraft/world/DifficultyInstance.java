// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): DifficultyInstance, the difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty difficulty;

    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.difficulty = difficulty;
    }
}
