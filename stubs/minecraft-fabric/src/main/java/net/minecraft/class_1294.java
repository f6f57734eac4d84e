// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1294, the status effects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5909 = new class_1291();
}
