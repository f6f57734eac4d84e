// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1792, an item.
package net.minecraft;

public class class_1792 {
}
