// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityList (reads the Forge entity registry).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Maps entity classes to registry names and back through the Forge entity registry; the
 * class-to-name lookup scans every entry.
 */
public final class EntityList {
    private EntityList() {
    }

    @Nullable
    public static ResourceLocation func_191301_a(Entity entity) {
        return func_191306_a(entity.getClass());
    }

    @Nullable
    public static ResourceLocation func_191306_a(Class<? extends Entity> cls) {
        for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection()) {
            if (entry.getEntityClass() == cls) {
                return entry.getRegistryName();
            }
        }
        return null;
    }

    @Nullable
    public static Class<? extends Entity> getClass(ResourceLocation key) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(key);
        return entry == null ? null : entry.getEntityClass();
    }
}
