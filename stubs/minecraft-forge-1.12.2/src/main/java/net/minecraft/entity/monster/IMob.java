// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): IMob.
package net.minecraft.entity.monster;

import net.minecraft.entity.passive.IAnimals;

public interface IMob extends IAnimals {
}
