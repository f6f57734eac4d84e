// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumHand, a hand.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
