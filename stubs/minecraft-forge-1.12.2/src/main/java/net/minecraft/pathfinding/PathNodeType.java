// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): PathNodeType.
package net.minecraft.pathfinding;

public enum PathNodeType {
    BLOCKED,
    OPEN,
    WALKABLE,
    WATER
}
