// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1291, a status effect.
package net.minecraft;

public class class_1291 {
}
