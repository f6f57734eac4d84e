/*
 * Registers the mod's entities with Forge and checks afterwards that its replacements took effect.
 * Two entries reuse existing registry names: minecraft:zombie_horse, and oe:glow_squid only when
 * OECompat reports that mod loaded. The remaining zombie animals go under the ooundeadexpansion
 * namespace, each with a sequential network id, a spawn egg and, when ModConfig enables it, a
 * MONSTER spawn entry. The validate methods throw IllegalStateException if the Forge registry or
 * EntityList still maps a replaced name to another class. Config biome lists pass through
 * parseBiomes, where a lone "all" selects every registered biome.
 */
package ru.milelio.mc.zombieanimals.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.milelio.mc.zombieanimals.ModConfig;
import ru.milelio.mc.zombieanimals.ZombieAnimalsMod;
import ru.milelio.mc.zombieanimals.compat.OECompat;
import ru.milelio.mc.zombieanimals.entity.EntityHostileGlowSquid;
import ru.milelio.mc.zombieanimals.entity.EntityHostileZombieHorse;
import ru.milelio.mc.zombieanimals.entity.EntityZombieAnimal;
import ru.milelio.mc.zombieanimals.entity.EntityZombieChicken;
import ru.milelio.mc.zombieanimals.entity.EntityZombieCow;
import ru.milelio.mc.zombieanimals.entity.EntityZombieDolphin;
import ru.milelio.mc.zombieanimals.entity.EntityZombieLlama;
import ru.milelio.mc.zombieanimals.entity.EntityZombieLlamaSpit;
import ru.milelio.mc.zombieanimals.entity.EntityZombieOcelot;
import ru.milelio.mc.zombieanimals.entity.EntityZombiePanda;
import ru.milelio.mc.zombieanimals.entity.EntityZombiePig;
import ru.milelio.mc.zombieanimals.entity.EntityZombiePolarBear;
import ru.milelio.mc.zombieanimals.entity.EntityZombieSheep;
import ru.milelio.mc.zombieanimals.entity.EntityZombieTurtle;
import ru.milelio.mc.zombieanimals.entity.EntityZombieWolf;

public class ModEntities {
    /**
     * Used here only to warn about biome names that are not found.
     */
    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion");

    private static final ResourceLocation VANILLA_ZOMBIE_HORSE = new ResourceLocation("minecraft", "zombie_horse");
    private static final ResourceLocation OE_GLOW_SQUID = new ResourceLocation("oe", "glow_squid");
    /**
     * Passed as the id for the glow squid entry; the zombie horse entry is built with -1 instead.
     */
    private static final int OE_GLOW_SQUID_ID = 1;

    /**
     * Next network id, post-incremented on each registerModEntity call, so the first one
     * (zombie_chicken) gets 32 and the last (drowned_turtle) gets 43. The two replacement entries
     * do not consume ids, and moving a registration shifts the ids of every entity after it.
     */
    private static int entityId = 32;

    /**
     * The order of the calls below fixes each entity's id. The replacements come first but take no
     * id from entityId.
     */
    public static void register() {
        registerZombieHorseReplacement();
        registerGlowSquidReplacement();

        registerEntity("zombie_chicken", EntityZombieChicken.class, 0xA1A1A1, 0x799C65, ModConfig.ZOMBIE_CHICKEN.spawn);
        registerEntity("zombie_cow", EntityZombieCow.class, 0x443626, 0x799C65, ModConfig.ZOMBIE_COW.spawn);
        registerEntity("zombie_llama", EntityZombieLlama.class, 0xC09E7D, 0x799C65, ModConfig.ZOMBIE_LLAMA.spawn);

        // Registered directly with the shared tracker settings, and given no spawn egg and no
        // spawn entry.
        ResourceLocation llamaSpitRl = new ResourceLocation("ooundeadexpansion", "zombie_llama_spit");
        EntityRegistry.registerModEntity(llamaSpitRl, EntityZombieLlamaSpit.class, "zombie_llama_spit",
                entityId++, ZombieAnimalsMod.instance, 64, 1, true);

        registerEntity("zombie_ocelot", EntityZombieOcelot.class, 0xEFDE7D, 0x799C65, ModConfig.ZOMBIE_OCELOT.spawn);
        registerEntity("zombie_pig", EntityZombiePig.class, 0xF0A5A2, 0x799C65, ModConfig.ZOMBIE_PIG.spawn);
        // The registry name is frozen_polar_bear, while its settings come from
        // ModConfig.ZOMBIE_POLAR_BEAR.
        registerEntity("frozen_polar_bear", EntityZombiePolarBear.class, 0xF2F2DC, 0x799C65, ModConfig.ZOMBIE_POLAR_BEAR.spawn);
        registerEntity("zombie_sheep", EntityZombieSheep.class, 0xE7E7E7, 0x799C65, ModConfig.ZOMBIE_SHEEP.spawn);
        registerEntity("zombie_wolf", EntityZombieWolf.class, 0xD7D3D3, 0x799C65, ModConfig.ZOMBIE_WOLF.spawn);

        // The panda, dolphin and turtle repeat registerEntity's steps by hand instead of calling
        // it.
        ResourceLocation pandaRl = new ResourceLocation("ooundeadexpansion", "zombie_panda");
        EntityRegistry.registerModEntity(pandaRl, EntityZombiePanda.class, "zombie_panda",
                entityId++, ZombieAnimalsMod.instance, 64, 1, true);
        EntityRegistry.registerEgg(pandaRl, 0xE7E5DF, 0x799C65);
        if (ModConfig.ZOMBIE_PANDA.spawn.enabled) {
            Biome[] biomes = parseBiomes(ModConfig.ZOMBIE_PANDA.spawn.biomes);
            // An empty result, such as one where every name was unknown, adds no spawn even when
            // spawning is enabled.
            if (biomes.length > 0) {
                EntityRegistry.addSpawn(EntityZombiePanda.class,
                        ModConfig.ZOMBIE_PANDA.spawn.weight,
                        ModConfig.ZOMBIE_PANDA.spawn.minGroupSize,
                        ModConfig.ZOMBIE_PANDA.spawn.maxGroupSize,
                        EnumCreatureType.MONSTER, biomes);
            }
        }

        ResourceLocation dolphinRl = new ResourceLocation("ooundeadexpansion", "drowned_dolphin");
        EntityRegistry.registerModEntity(dolphinRl, EntityZombieDolphin.class, "drowned_dolphin",
                entityId++, ZombieAnimalsMod.instance, 64, 1, true);
        EntityRegistry.registerEgg(dolphinRl, 0x2A4F6E, 0x799C65);
        // Only the dolphin among the mod's own animals gets IN_WATER placement; the turtle below
        // is registered without a placement type.
        EntitySpawnPlacementRegistry.setPlacementType(EntityZombieDolphin.class,
                EntityLiving.SpawnPlacementType.IN_WATER);
        if (ModConfig.ZOMBIE_DOLPHIN.spawn.enabled) {
            Biome[] biomes = parseBiomes(ModConfig.ZOMBIE_DOLPHIN.spawn.biomes);
            if (biomes.length > 0) {
                EntityRegistry.addSpawn(EntityZombieDolphin.class,
                        ModConfig.ZOMBIE_DOLPHIN.spawn.weight,
                        ModConfig.ZOMBIE_DOLPHIN.spawn.minGroupSize,
                        ModConfig.ZOMBIE_DOLPHIN.spawn.maxGroupSize,
                        EnumCreatureType.MONSTER, biomes);
            }
        }

        ResourceLocation turtleRl = new ResourceLocation("ooundeadexpansion", "drowned_turtle");
        EntityRegistry.registerModEntity(turtleRl, EntityZombieTurtle.class, "drowned_turtle",
                entityId++, ZombieAnimalsMod.instance, 64, 1, true);
        EntityRegistry.registerEgg(turtleRl, 0x4A7B3F, 0x799C65);
        if (ModConfig.ZOMBIE_TURTLE.spawn.enabled) {
            Biome[] biomes = parseBiomes(ModConfig.ZOMBIE_TURTLE.spawn.biomes);
            if (biomes.length > 0) {
                EntityRegistry.addSpawn(EntityZombieTurtle.class,
                        ModConfig.ZOMBIE_TURTLE.spawn.weight,
                        ModConfig.ZOMBIE_TURTLE.spawn.minGroupSize,
                        ModConfig.ZOMBIE_TURTLE.spawn.maxGroupSize,
                        EnumCreatureType.MONSTER, biomes);
            }
        }
    }

    /**
     * Builds an entry under the vanilla name so minecraft:zombie_horse maps to
     * EntityHostileZombieHorse. It uses id -1, tracker settings 64, 1, true, and no egg.
     * validateZombieHorseReplacement later checks that the mapping holds. Spawning follows the
     * same enabled and non-empty biome checks as the other entities.
     */
    @SuppressWarnings("unchecked")
    private static void registerZombieHorseReplacement() {
        EntityEntry entry = EntityEntryBuilder.create()
                .entity(EntityHostileZombieHorse.class)
                .id(VANILLA_ZOMBIE_HORSE, -1)
                .name("zombie_horse")
                .tracker(64, 1, true)
                .build();
        ForgeRegistries.ENTITIES.register(entry);

        if (ModConfig.ZOMBIE_HORSE.spawn.enabled) {
            Biome[] biomes = parseBiomes(ModConfig.ZOMBIE_HORSE.spawn.biomes);
            if (biomes.length > 0) {
                EntityRegistry.addSpawn(EntityHostileZombieHorse.class,
                        ModConfig.ZOMBIE_HORSE.spawn.weight,
                        ModConfig.ZOMBIE_HORSE.spawn.minGroupSize,
                        ModConfig.ZOMBIE_HORSE.spawn.maxGroupSize,
                        EnumCreatureType.MONSTER, biomes);
            }
        }
    }

    /**
     * Registers nothing when OECompat reports the other mod absent. Otherwise it builds an entry
     * under oe:glow_squid with id 1, a tracker range of 100 instead of the 64 used elsewhere, and
     * its own egg. It also sets IN_WATER placement and adds a spawn entry when one is configured.
     */
    @SuppressWarnings("unchecked")
    private static void registerGlowSquidReplacement() {
        if (!OECompat.isLoaded()) {
            return;
        }

        EntityEntry entry = EntityEntryBuilder.create()
                .entity(EntityHostileGlowSquid.class)
                .id(OE_GLOW_SQUID, OE_GLOW_SQUID_ID)
                .name("glow_squid")
                .tracker(100, 1, true)
                .egg(0x223B4D, 0x80FFBF)
                .build();
        ForgeRegistries.ENTITIES.register(entry);
        EntitySpawnPlacementRegistry.setPlacementType(EntityHostileGlowSquid.class,
                EntityLiving.SpawnPlacementType.IN_WATER);

        if (ModConfig.GLOW_SQUID.spawn.enabled) {
            Biome[] biomes = parseBiomes(ModConfig.GLOW_SQUID.spawn.biomes);
            if (biomes.length > 0) {
                EntityRegistry.addSpawn(EntityHostileGlowSquid.class,
                        ModConfig.GLOW_SQUID.spawn.weight,
                        ModConfig.GLOW_SQUID.spawn.minGroupSize,
                        ModConfig.GLOW_SQUID.spawn.maxGroupSize,
                        EnumCreatureType.MONSTER, biomes);
            }
        }
    }

    /**
     * Both lookups must resolve to EntityHostileZombieHorse. A missing Forge entry throws the
     * first exception; an EntityList mapping to any other class, or to none, throws the second,
     * which names what was found.
     */
    public static void validateZombieHorseReplacement() {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(VANILLA_ZOMBIE_HORSE);
        if (entry == null || entry.getEntityClass() != EntityHostileZombieHorse.class) {
            throw new IllegalStateException(
                    "minecraft:zombie_horse was not replaced by " + EntityHostileZombieHorse.class.getName());
        }

        if (EntityList.getClass(VANILLA_ZOMBIE_HORSE) != EntityHostileZombieHorse.class) {
            throw new IllegalStateException(
                    "EntityList still resolves minecraft:zombie_horse to " + EntityList.getClass(VANILLA_ZOMBIE_HORSE));
        }
    }

    /**
     * Skipped under the same OECompat check as registration, so an absent mod never makes this
     * throw.
     */
    public static void validateGlowSquidReplacement() {
        if (!OECompat.isLoaded()) {
            return;
        }

        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(OE_GLOW_SQUID);
        if (entry == null || entry.getEntityClass() != EntityHostileGlowSquid.class) {
            throw new IllegalStateException(
                    "oe:glow_squid was not replaced by " + EntityHostileGlowSquid.class.getName());
        }

        if (EntityList.getClass(OE_GLOW_SQUID) != EntityHostileGlowSquid.class) {
            throw new IllegalStateException(
                    "EntityList still resolves oe:glow_squid to " + EntityList.getClass(OE_GLOW_SQUID));
        }
    }

    /**
     * The shared path for the simple animals. It takes the next id, uses tracker settings 64, 1,
     * true, adds an egg with the given colours, and adds a MONSTER spawn only when the config is
     * enabled and at least one biome resolves.
     */
    private static void registerEntity(String name, Class<? extends EntityZombieAnimal> entityClass,
                                       int eggPrimary, int eggSecondary, ModConfig.SpawnConfig spawnConfig) {
        ResourceLocation rl = new ResourceLocation("ooundeadexpansion", name);
        EntityRegistry.registerModEntity(rl, entityClass, name,
                entityId++, ZombieAnimalsMod.instance, 64, 1, true);
        EntityRegistry.registerEgg(rl, eggPrimary, eggSecondary);

        if (spawnConfig.enabled) {
            Biome[] biomes = parseBiomes(spawnConfig.biomes);
            if (biomes.length > 0) {
                EntityRegistry.addSpawn(entityClass,
                        spawnConfig.weight,
                        spawnConfig.minGroupSize,
                        spawnConfig.maxGroupSize,
                        EnumCreatureType.MONSTER, biomes);
            }
        }
    }

    /**
     * "all" selects every registered biome only when it is the single entry, compared exactly and
     * before trimming. For example, {"all", "minecraft:plains"} looks "all" up as an ordinary
     * name. Other names are trimmed and resolved one by one. Unknown ones are logged and skipped,
     * duplicates are added twice, and an empty input gives an empty array.
     */
    static Biome[] parseBiomes(String[] biomeNames) {
        if (biomeNames.length == 1 && "all".equals(biomeNames[0])) {
            return ForgeRegistries.BIOMES.getValuesCollection().toArray(new Biome[0]);
        }

        List<Biome> result = new ArrayList<>();
        for (String name : biomeNames) {
            name = name.trim();
            @SuppressWarnings("deprecation")
            Biome biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation(name));
            if (biome != null) {
                result.add(biome);
            } else {
                LOG.warn("Unknown biome: " + name);
            }
        }
        return result.toArray(new Biome[0]);
    }
}
