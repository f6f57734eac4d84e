// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): Side, a physical side.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
