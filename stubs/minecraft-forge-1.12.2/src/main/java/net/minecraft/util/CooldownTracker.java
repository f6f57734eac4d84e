// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): CooldownTracker, item cooldowns of a player.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void func_185145_a(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    /** Stand-in: the ticks last set for the item, 0 if none. */
    public int getCooldown(Item item) {
        return cooldowns.getOrDefault(item, 0);
    }
}
