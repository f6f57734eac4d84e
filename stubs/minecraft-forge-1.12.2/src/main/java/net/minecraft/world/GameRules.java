// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): GameRules, boolean rules that default to true.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, Boolean> rules = new HashMap<>();

    public boolean func_82766_b(String name) {
        return rules.getOrDefault(name, true);
    }

    public void set(String name, boolean value) {
        rules.put(name, value);
    }
}
