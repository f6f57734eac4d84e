// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): DataSerializer.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
