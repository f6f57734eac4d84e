// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumCreatureAttribute.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    UNDEFINED,
    UNDEAD
}
