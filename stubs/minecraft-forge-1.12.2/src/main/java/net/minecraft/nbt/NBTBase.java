// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): NBTBase.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();
}
