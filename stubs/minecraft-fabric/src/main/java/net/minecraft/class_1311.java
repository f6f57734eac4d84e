// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1311, the spawn groups.
package net.minecraft;

public enum class_1311 {
    field_17715
}
