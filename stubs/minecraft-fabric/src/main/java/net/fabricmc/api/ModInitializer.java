// Stand-in for the Fabric API (plain, written from the mod's callers): ModInitializer, the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
