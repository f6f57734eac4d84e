// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_310, the client.
package net.minecraft;

public class class_310 {
}
