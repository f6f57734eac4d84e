// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): ConfigManager; there is no config file, so sync leaves the @Config class's static fields as they are.
package net.minecraftforge.common.config;

public class ConfigManager {
    public static void sync(String modId, Config.Type type) {
    }
}
