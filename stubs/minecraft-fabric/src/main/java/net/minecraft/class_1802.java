// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1802, the items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8543 = new class_1792();
}
