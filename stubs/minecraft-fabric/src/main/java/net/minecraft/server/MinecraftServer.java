// Stand-in for Minecraft (plain, written from the mod's callers): MinecraftServer, the server.
package net.minecraft.server;

public abstract class MinecraftServer {
}
