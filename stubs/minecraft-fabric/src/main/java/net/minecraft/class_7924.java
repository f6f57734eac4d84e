// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_7924, the registry keys.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = new class_5321<>();
}
