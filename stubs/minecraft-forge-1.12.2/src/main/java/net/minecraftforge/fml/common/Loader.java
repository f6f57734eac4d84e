// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): Loader, answers which mods are loaded (those the launcher loaded).
package net.minecraftforge.fml.common;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class Loader {
    private static final Set<String> LOADED = new HashSet<>();

    public static boolean isModLoaded(String modId) {
        return LOADED.contains(modId);
    }

    /** Stand-in: replaces the set of loaded mod ids. */
    public static void setLoadedMods(Collection<String> modIds) {
        LOADED.clear();
        LOADED.addAll(modIds);
    }
}
