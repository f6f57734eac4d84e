// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_239, a hit result.
package net.minecraft;

public abstract class class_239 {
}
