// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): EntityRegistry, natural spawns per biome and the older entity registration calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class EntityRegistry {
    /** Adds the spawn to each biome; an entry for the same class there gets the new numbers instead. */
    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weight, int min, int max,
            EnumCreatureType type, Biome... biomes) {
        for (Biome biome : biomes) {
            biome.func_76747_a(type).removeIf(entry -> entry.field_76300_b == entityClass);
            biome.func_76747_a(type).add(new Biome.SpawnListEntry(entityClass, weight, min, max));
        }
    }

    public static void removeSpawn(Class<? extends EntityLiving> entityClass, EnumCreatureType type, Biome... biomes) {
        for (Biome biome : biomes) {
            biome.func_76747_a(type).removeIf(entry -> entry.field_76300_b == entityClass);
        }
    }

    public static void registerModEntity(ResourceLocation id, Class<? extends Entity> entityClass, String name,
            int networkId, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        ForgeRegistries.ENTITIES.register(new EntityEntry(id, entityClass, name, networkId, null));
    }

    public static void registerEgg(ResourceLocation id, int primaryColor, int secondaryColor) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(id);
        if (entry != null) {
            entry.setEgg(new EntityEntry.Egg(primaryColor, secondaryColor));
        }
    }
}
