// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): IAnimals.
package net.minecraft.entity.passive;

public interface IAnimals {
}
