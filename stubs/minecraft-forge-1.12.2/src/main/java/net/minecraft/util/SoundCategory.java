// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): SoundCategory, a sound category.
package net.minecraft.util;

public enum SoundCategory {
    NEUTRAL, HOSTILE
}
