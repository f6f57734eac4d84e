/*
 * Checks what server start registers for the mod. It checks network ids and spawn eggs for each
 * entity, monster spawn entries in every biome against the configured weight and group sizes,
 * spawn placement for the drowned dolphin and turtle, and the mapping of the vanilla zombie_horse
 * id to the mod's hostile horse class. Two spawn settings are changed before start and restored in
 * finally, so the expected sets are derived from the live ModConfig values. A separate test checks
 * how BiomeResolver handles the "all" name.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;

class EntityRegistrationServiceTest {
    /**
     * The order matters: network ids are expected to run from 32 in this order, so zombie_cow at
     * index 1 gets 33 and drowned_turtle at index 11 gets 43.
     */
    private static final String[] MOD_ENTITIES = {"zombie_chicken", "zombie_cow", "zombie_llama", "zombie_llama_spit",
        "zombie_ocelot", "zombie_pig", "frozen_polar_bear", "zombie_sheep", "zombie_wolf", "zombie_panda",
        "drowned_dolphin", "drowned_turtle"};

    private static EntityEntry entry(String id) {
        return ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id));
    }

    @Test
    void preInitRegistersEntitiesEggsSpawnsPlacementAndTheZombieHorse() {
        String[] horseBiomes = ModConfig.ZOMBIE_HORSE.spawn.biomes;
        boolean wolfEnabled = ModConfig.ZOMBIE_WOLF.spawn.enabled;
        try {
            // An unknown biome name is placed before plains to show it is skipped without blocking
            // registration in the known biome.
            ModConfig.ZOMBIE_HORSE.spawn.biomes = new String[] {"minecraft:no_such_biome", "minecraft:plains"};
            // With spawning disabled, the wolf must appear in no biome's monster list; its
            // expected set below is empty.
            ModConfig.ZOMBIE_WOLF.spawn.enabled = false;
            TestHost.start("server");

            for (int i = 0; i < MOD_ENTITIES.length; i++) {
                EntityEntry entry = entry("ooundeadexpansion:" + MOD_ENTITIES[i]);
                assertEquals(32 + i, entry.getNetworkId(), MOD_ENTITIES[i]);
                // Every entry has a spawn egg except the spit.
                assertEquals(!MOD_ENTITIES[i].endsWith("_spit"), entry.getEgg() != null, MOD_ENTITIES[i]);
            }

            // zombie_llama_spit has no spawn config and is absent. The vanilla zombie horse is
            // included with the mod's horse spawn settings.
            Map<String, ModConfig.SpawnConfig> spawns = Map.ofEntries(
                Map.entry("ooundeadexpansion:zombie_chicken", ModConfig.ZOMBIE_CHICKEN.spawn),
                Map.entry("ooundeadexpansion:zombie_cow", ModConfig.ZOMBIE_COW.spawn),
                Map.entry("ooundeadexpansion:zombie_llama", ModConfig.ZOMBIE_LLAMA.spawn),
                Map.entry("ooundeadexpansion:zombie_ocelot", ModConfig.ZOMBIE_OCELOT.spawn),
                Map.entry("ooundeadexpansion:zombie_pig", ModConfig.ZOMBIE_PIG.spawn),
                Map.entry("ooundeadexpansion:frozen_polar_bear", ModConfig.ZOMBIE_POLAR_BEAR.spawn),
                Map.entry("ooundeadexpansion:zombie_sheep", ModConfig.ZOMBIE_SHEEP.spawn),
                Map.entry("ooundeadexpansion:zombie_wolf", ModConfig.ZOMBIE_WOLF.spawn),
                Map.entry("ooundeadexpansion:zombie_panda", ModConfig.ZOMBIE_PANDA.spawn),
                Map.entry("ooundeadexpansion:drowned_dolphin", ModConfig.ZOMBIE_DOLPHIN.spawn),
                Map.entry("ooundeadexpansion:drowned_turtle", ModConfig.ZOMBIE_TURTLE.spawn),
                Map.entry("minecraft:zombie_horse", ModConfig.ZOMBIE_HORSE.spawn));
            for (Map.Entry<String, ModConfig.SpawnConfig> mob : spawns.entrySet()) {
                ModConfig.SpawnConfig config = mob.getValue();
                // Spawn entries are matched to the entity class of the registry entry by identity,
                // so the horse is checked under whatever class its vanilla id now maps to.
                Class<?> type = entry(mob.getKey()).getEntityClass();
                // Every configured biome but the unknown one gets the spawn, no other does.
                Set<ResourceLocation> expected = !config.enabled ? Set.of() : Arrays.stream(config.biomes)
                    .filter(name -> !name.equals("minecraft:no_such_biome")).map(ResourceLocation::new)
                    .collect(Collectors.toSet());
                Set<ResourceLocation> actual = new HashSet<>();
                for (Biome biome : ForgeRegistries.BIOMES.getValuesCollection()) {
                    // Only MONSTER lists are scanned. Each matching entry must carry weight,
                    // minGroupSize and maxGroupSize from the config, in that order.
                    for (Biome.SpawnListEntry spawn : biome.func_76747_a(EnumCreatureType.MONSTER)) {
                        if (spawn.field_76300_b == type) {
                            actual.add(biome.getRegistryName());
                            assertEquals(List.of(config.weight, config.minGroupSize, config.maxGroupSize),
                                List.of(spawn.field_76292_a, spawn.field_76301_c, spawn.field_76299_d), mob.getKey());
                        }
                    }
                }
                // Equal sets mean the spawn is in every configured biome except the unknown one,
                // and in no other biome.
                assertEquals(expected, actual, mob.getKey());
            }

            // The drowned dolphin is placed in water and the drowned turtle on the ground.
            assertEquals(EntityLiving.SpawnPlacementType.IN_WATER, EntitySpawnPlacementRegistry
                .func_180109_a(entry("ooundeadexpansion:drowned_dolphin").getEntityClass()));
            assertEquals(EntityLiving.SpawnPlacementType.ON_GROUND, EntitySpawnPlacementRegistry
                .func_180109_a(entry("ooundeadexpansion:drowned_turtle").getEntityClass()));

            // Spawning by the vanilla zombie_horse id now yields the mod's hostile horse class.
            assertSame(EntityHostileZombieHorse.class, TestHost.spawn(TestHost.world(EnumDifficulty.NORMAL),
                "minecraft:zombie_horse", 0, 64, 0).getClass());
        } finally {
            ModConfig.ZOMBIE_HORSE.spawn.biomes = horseBiomes;
            ModConfig.ZOMBIE_WOLF.spawn.enabled = wolfEnabled;
        }
    }

    @Test
    void biomeResolverTakesAllOnlyAsTheSoleEntry() {
        BiomeResolver resolver = new BiomeResolver(LogManager.getLogger("test"));
        // A sole "all" resolves to every registered biome, in registry order.
        assertArrayEquals(ForgeRegistries.BIOMES.getValuesCollection().toArray(), resolver.resolve(new String[] {"all"}));
        // Mixed with another name, "all" is not expanded and adds nothing, so only plains remains.
        assertArrayEquals(new Biome[] {ForgeRegistries.BIOMES.getValue(new ResourceLocation("minecraft:plains"))},
            resolver.resolve(new String[] {"all", "minecraft:plains"}));
    }
}
