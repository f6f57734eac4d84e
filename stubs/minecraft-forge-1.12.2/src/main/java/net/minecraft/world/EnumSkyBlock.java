// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumSkyBlock, a light type.
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY, BLOCK
}
