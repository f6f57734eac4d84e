/*
 * Builds the immutable RuntimeConfig snapshot from the current static ModConfig values and stops
 * at the first invalid entry by throwing IllegalStateException. The effect lists are parsed first.
 * Then addMob fills two EnumMaps, stats and spawn, with one entry per mob type, including parsed
 * loot. Then the two registry-name lists are turned into ResourceLocation sets. Last, the scalar
 * per-mob settings are read straight from ModConfig into small settings objects. Nothing is
 * cached, so each call re-reads ModConfig and returns a fresh snapshot.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.config.parsing.ConfigParseResult;
import ru.milelio.mc.ooundeadexpansion.config.parsing.ConfigParsers;
import ru.milelio.mc.ooundeadexpansion.config.validation.RegistryNameValidator;

/**
 * Builds {@link RuntimeConfig} from the current {@link ModConfig} values,
 * parsing effect, loot and registry-name entries and failing on invalid ones.
 *
 * <p>The returned snapshot does not retain references to mutable Forge config
 * subobjects. Only immutable runtime DTOs are exposed to gameplay code.
 */
public final class RuntimeConfigFactory {

    /**
     * Only static members are used, so instances are never created.
     */
    private RuntimeConfigFactory() {
    }

    /**
     * Creates a snapshot from the current in-memory {@link ModConfig} values.
     */
    public static RuntimeConfig createCurrent() {
        // Effect lists are parsed before any map is filled, so a bad effect entry throws before
        // any mob is processed. The config path passed in prefixes the parser's error messages.
        List<EffectSpec> pigDeathCloudEffects = requireValid(
                ConfigParsers.parseEffects(
                        "zombiePig.deathCloudEffects",
                        ModConfig.ZOMBIE_PIG.deathCloudEffects));

        // Weighted entries feed the ocelot spawn effects, where each entry carries a selection
        // weight.
        List<WeightedEffectSpec> ocelotEffects = requireValid(
                ConfigParsers.parseWeightedEffects(
                        "zombieOcelot.spawnEffects",
                        ModConfig.ZOMBIE_OCELOT.spawnEffects));

        List<EffectSpec> llamaEffects = requireValid(
                ConfigParsers.parseEffects(
                        "zombieLlama.spitEffects",
                        ModConfig.ZOMBIE_LLAMA.spitEffects));

        List<EffectSpec> polarBearAttackEffects = requireValid(
                ConfigParsers.parseEffects(
                        "frozenPolarBear.attackEffects",
                        ModConfig.ZOMBIE_POLAR_BEAR.attackEffects));

        // Low-health effects use the amplified parser, a separate entry format from the plain
        // effect lists above.
        List<AmplifiedEffectSpec> polarBearLowHealthEffects = requireValid(
                ConfigParsers.parseAmplifiedEffects(
                        "frozenPolarBear.lowHealthEffects",
                        ModConfig.ZOMBIE_POLAR_BEAR.lowHealthEffects));

        // EnumMap keys are MobType constants, so iteration follows enum declaration order, not the
        // order of the addMob calls below.
        Map<MobType, MobStats> stats = new EnumMap<MobType, MobStats>(MobType.class);
        Map<MobType, SpawnSettings> spawns =
                new EnumMap<MobType, SpawnSettings>(MobType.class);

        // Each call puts one entry into both maps under the same key, and the path string prefixes
        // loot errors, for example "zombieCow" becomes "zombieCow.stats.dropList".
        addMob(stats, spawns, MobType.ZOMBIE_COW, "zombieCow",
                ModConfig.ZOMBIE_COW.stats, ModConfig.ZOMBIE_COW.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_PIG, "zombiePig",
                ModConfig.ZOMBIE_PIG.stats, ModConfig.ZOMBIE_PIG.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_CHICKEN, "zombieChicken",
                ModConfig.ZOMBIE_CHICKEN.stats, ModConfig.ZOMBIE_CHICKEN.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_OCELOT, "zombieOcelot",
                ModConfig.ZOMBIE_OCELOT.stats, ModConfig.ZOMBIE_OCELOT.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_PANDA, "zombiePanda",
                ModConfig.ZOMBIE_PANDA.stats, ModConfig.ZOMBIE_PANDA.spawn);
        // The ZOMBIE_TURTLE config object feeds the DROWNED_TURTLE key under path "drownedTurtle",
        // matching the path ModConfigValidator uses for the same entries.
        addMob(stats, spawns, MobType.DROWNED_TURTLE, "drownedTurtle",
                ModConfig.ZOMBIE_TURTLE.stats, ModConfig.ZOMBIE_TURTLE.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_WOLF, "zombieWolf",
                ModConfig.ZOMBIE_WOLF.stats, ModConfig.ZOMBIE_WOLF.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_LLAMA, "zombieLlama",
                ModConfig.ZOMBIE_LLAMA.stats, ModConfig.ZOMBIE_LLAMA.spawn);
        addMob(stats, spawns, MobType.DROWNED_DOLPHIN, "drownedDolphin",
                ModConfig.ZOMBIE_DOLPHIN.stats, ModConfig.ZOMBIE_DOLPHIN.spawn);
        addMob(stats, spawns, MobType.GLOW_SQUID, "glowSquid",
                ModConfig.GLOW_SQUID.stats, ModConfig.GLOW_SQUID.spawn);
        addMob(stats, spawns, MobType.FROZEN_POLAR_BEAR, "frozenPolarBear",
                ModConfig.ZOMBIE_POLAR_BEAR.stats, ModConfig.ZOMBIE_POLAR_BEAR.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_HORSE, "zombieHorse",
                ModConfig.ZOMBIE_HORSE.stats, ModConfig.ZOMBIE_HORSE.spawn);
        addMob(stats, spawns, MobType.ZOMBIE_SHEEP, "zombieSheep",
                ModConfig.ZOMBIE_SHEEP.stats, ModConfig.ZOMBIE_SHEEP.spawn);

        // A bad name throws here with its index, after all mobs have been parsed.
        Set<ResourceLocation> zombieBlacklist = parseResourceNames(
                "zombieBlacklist", ModConfig.zombieBlacklist);
        Set<ResourceLocation> graceTargets = parseResourceNames(
                "drownedDolphin.graceTargets", ModConfig.ZOMBIE_DOLPHIN.graceTargets);

        // Both maps are wrapped unmodifiable before publishing. The scalar settings below are
        // passed as read, with no checks in this method.
        return new RuntimeConfig(
                pigDeathCloudEffects,
                ocelotEffects,
                llamaEffects,
                polarBearAttackEffects,
                polarBearLowHealthEffects,
                Collections.unmodifiableMap(stats),
                Collections.unmodifiableMap(spawns),
                zombieBlacklist,
                graceTargets,
                new PigRuntimeSettings(
                        ModConfig.ZOMBIE_PIG.deathCloudRadius,
                        ModConfig.ZOMBIE_PIG.deathCloudDuration),
                new OcelotRuntimeSettings(
                        ModConfig.ZOMBIE_OCELOT.spawnEffectChance),
                new LlamaRuntimeSettings(
                        ModConfig.ZOMBIE_LLAMA.spitDamage,
                        ModConfig.ZOMBIE_LLAMA.meleeEnabled),
                new DolphinRuntimeSettings(
                        ModConfig.ZOMBIE_DOLPHIN.graceRadius,
                        ModConfig.ZOMBIE_DOLPHIN.graceDuration,
                        heightRange(
                                ModConfig.ZOMBIE_DOLPHIN.minSpawnY,
                                ModConfig.ZOMBIE_DOLPHIN.maxSpawnY)),
                heightRange(
                        ModConfig.GLOW_SQUID.minSpawnY,
                        ModConfig.GLOW_SQUID.maxSpawnY),
                new PolarBearRuntimeSettings(
                        ModConfig.ZOMBIE_POLAR_BEAR.lowHealthThreshold),
                new WolfRuntimeSettings(
                        ModConfig.ZOMBIE_WOLF.healPerHit),
                new SheepRuntimeSettings(
                        ModConfig.ZOMBIE_SHEEP.extraKnockbackLevel));
    }

    /**
     * Adds one mob's stats and spawn settings to the two maps, keyed by type.
     */
    private static void addMob(Map<MobType, MobStats> statsByMob,
                               Map<MobType, SpawnSettings> spawnByMob,
                               MobType type, String path,
                               ModConfig.StatsConfig statsConfig,
                               ModConfig.SpawnConfig spawnConfig) {
        // Loot is parsed before either put, so a failing mob throws with neither map holding an
        // entry for it.
        List<LootSpec> loot = requireValid(
                ConfigParsers.parseLoot(path + ".stats.dropList",
                        statsConfig.dropList));

        statsByMob.put(type, new MobStats(
                statsConfig.maxHealth,
                statsConfig.attackDamage,
                statsConfig.movementSpeed,
                statsConfig.armor,
                statsConfig.knockbackResistance,
                statsConfig.experienceDropped,
                loot));

        spawnByMob.put(type, new SpawnSettings(
                spawnConfig.enabled,
                spawnConfig.weight,
                spawnConfig.minGroupSize,
                spawnConfig.maxGroupSize,
                spawnConfig.biomes));
    }

    /**
     * Joins every error of one parse result with "; ", so errors "a" and "b" give the message "a;
     * b". A valid result returns its parsed values.
     */
    private static <T> List<T> requireValid(ConfigParseResult<T> result) {
        if (!result.isValid()) {
            throw new IllegalStateException(String.join("; ", result.getErrors()));
        }

        return result.getValues();
    }

    /**
     * Converts registry names to ResourceLocations, throwing at the first entry
     * RegistryNameValidator rejects.
     */
    private static Set<ResourceLocation> parseResourceNames(String path,
                                                            String[] names) {
        Set<ResourceLocation> result = new LinkedHashSet<ResourceLocation>();

        // Each name is checked as it stands, without trimming, and the index in the message points
        // at the offending array slot.
        for (int index = 0; index < names.length; index++) {
            if (!RegistryNameValidator.isValid(names[index])) {
                throw new IllegalStateException(
                        path + "[" + index + "]: invalid registry name: "
                                + names[index]);
            }

            // LinkedHashSet drops repeated names while keeping first-seen order, so ["a:b", "c:d",
            // "a:b"] yields two entries.
            result.add(new ResourceLocation(names[index]));
        }

        return Collections.unmodifiableSet(result);
    }

    /**
     * Orders the two bounds, so minSpawnY 64 and maxSpawnY 20 give a range of 20 to 64 instead of
     * an inverted one.
     */
    private static HeightRange heightRange(int first, int second) {
        return new HeightRange(Math.min(first, second),
                Math.max(first, second));
    }
}
