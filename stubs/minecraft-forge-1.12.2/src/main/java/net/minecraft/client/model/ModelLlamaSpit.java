// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ModelLlamaSpit (no shape).
package net.minecraft.client.model;

public class ModelLlamaSpit extends ModelBase {
}
