// Stand-in for the Fabric API (plain, written from the mod's callers): EnvType, the physical side.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
