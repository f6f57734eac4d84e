// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ModelChicken (no shape).
package net.minecraft.client.model;

public class ModelChicken extends ModelBase {
}
