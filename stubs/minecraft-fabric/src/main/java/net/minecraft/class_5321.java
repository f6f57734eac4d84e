// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_5321, a registry key.
package net.minecraft;

public final class class_5321<T> {
    class_5321() {
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>();
    }
}
