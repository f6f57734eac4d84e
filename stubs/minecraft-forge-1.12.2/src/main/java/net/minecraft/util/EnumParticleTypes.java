// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumParticleTypes, a particle type.
package net.minecraft.util;

public enum EnumParticleTypes {
    WATER_SPLASH
}
