// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): MoverType.
package net.minecraft.entity;

public enum MoverType {
    SELF,
    PLAYER
}
