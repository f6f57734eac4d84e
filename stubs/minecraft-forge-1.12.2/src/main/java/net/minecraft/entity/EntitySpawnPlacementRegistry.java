// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntitySpawnPlacementRegistry.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class EntitySpawnPlacementRegistry {
    /**
     * Starts empty; Minecraft pre-fills this map for its vanilla mobs.
     */
    private static final Map<Class<?>, EntityLiving.SpawnPlacementType> PLACEMENTS = new HashMap<>();

    public static EntityLiving.SpawnPlacementType func_180109_a(Class<?> cls) {
        return PLACEMENTS.get(cls);
    }

    public static void setPlacementType(Class<? extends Entity> cls, EntityLiving.SpawnPlacementType type) {
        PLACEMENTS.put(cls, type);
    }
}
