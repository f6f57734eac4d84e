// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): ForgeModContainer, Forge's own settings.
package net.minecraftforge.common;

public class ForgeModContainer {
    public static double zombieSummonBaseChance = 0.1;
}
