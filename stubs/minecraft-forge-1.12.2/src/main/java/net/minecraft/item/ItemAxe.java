// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ItemAxe, an axe.
package net.minecraft.item;

public class ItemAxe extends Item {
}
