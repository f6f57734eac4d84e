// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): IEntityLivingData.
package net.minecraft.entity;

public interface IEntityLivingData {
}
