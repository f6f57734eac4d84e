// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumFacing, a facing.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
