// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ModelPig (no shape).
package net.minecraft.client.model;

public class ModelPig extends ModelBase {
}
