// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_7923, the registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
}
