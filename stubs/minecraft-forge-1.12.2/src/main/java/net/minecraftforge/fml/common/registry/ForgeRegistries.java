// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): ForgeRegistries, the entity and biome registries, filled with the vanilla entries the mod names.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.passive.EntityZombieHorse;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityEntry> ENTITIES = new MapRegistry<>(EntityEntry::getRegistryName);
    public static final IForgeRegistry<Biome> BIOMES = new MapRegistry<>(Biome::getRegistryName);

    /**
     * Only these overworld biomes are registered, so getValue for any other vanilla name, such as
     * desert, river or hell, gives null here, while the game registers every vanilla biome.
     */
    private static final String[] VANILLA_BIOMES = {
        "beaches", "birch_forest", "deep_ocean", "extreme_hills", "extreme_hills_with_trees", "forest",
        "forest_hills", "ice_flats", "ice_mountains", "jungle", "jungle_edge", "jungle_hills",
        "mutated_birch_forest", "mutated_birch_forest_hills", "mutated_extreme_hills",
        "mutated_extreme_hills_with_trees", "mutated_forest", "mutated_ice_flats", "mutated_jungle",
        "mutated_jungle_edge", "mutated_plains", "mutated_redwood_taiga", "mutated_redwood_taiga_hills",
        "mutated_roofed_forest", "mutated_savanna", "mutated_savanna_rock", "mutated_swampland",
        "mutated_taiga", "mutated_taiga_cold", "ocean", "plains", "redwood_taiga", "redwood_taiga_hills",
        "roofed_forest", "savanna", "savanna_rock", "smaller_extreme_hills", "swampland", "taiga", "taiga_cold",
        "taiga_cold_hills", "taiga_hills"
    };

    static {
        reset();
    }

    /** Stand-in: back to the vanilla entries only (biomes with empty spawn lists), as at game start. */
    public static void reset() {
        ((MapRegistry<?>) ENTITIES).entries.clear();
        ((MapRegistry<?>) BIOMES).entries.clear();
        // Only these eighteen entity types exist here, so other vanilla names such as creeper give
        // null from getValue, unlike the game.
        vanilla("zombie", EntityZombie.class);
        vanilla("zombie_pigman", EntityPigZombie.class);
        vanilla("zombie_villager", EntityZombieVillager.class);
        vanilla("zombie_horse", EntityZombieHorse.class);
        vanilla("polar_bear", EntityPolarBear.class);
        vanilla("villager_golem", EntityIronGolem.class);
        vanilla("villager", EntityVillager.class);
        vanilla("chicken", EntityChicken.class);
        vanilla("cow", EntityCow.class);
        vanilla("pig", EntityPig.class);
        vanilla("sheep", EntitySheep.class);
        vanilla("wolf", EntityWolf.class);
        vanilla("ocelot", EntityOcelot.class);
        vanilla("llama", EntityLlama.class);
        vanilla("horse", EntityHorse.class);
        vanilla("donkey", EntityDonkey.class);
        vanilla("mule", EntityMule.class);
        vanilla("squid", EntitySquid.class);
        for (String name : VANILLA_BIOMES) {
            // Each biome starts with empty spawn lists, while vanilla biomes come with default
            // spawns such as squid in oceans.
            BIOMES.register(new Biome(new ResourceLocation(name)));
        }
    }

    private static void vanilla(String name, Class<? extends Entity> entityClass) {
        ENTITIES.register(new EntityEntry(new ResourceLocation(name), entityClass, name, -1, null));
    }

    private static final class MapRegistry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Function<V, ResourceLocation> nameOf;

        MapRegistry(Function<V, ResourceLocation> nameOf) {
            this.nameOf = nameOf;
        }

        @Override
        public void register(V value) {
            entries.put(nameOf.apply(value), value);
        }

        @Override
        public V getValue(ResourceLocation name) {
            return entries.get(name);
        }

        @Override
        public Collection<V> getValuesCollection() {
            return entries.values();
        }
    }
}
