/*
 * Checks the whole current ModConfig and gathers every problem into one ConfigValidationResult
 * instead of stopping at the first. validateCurrent covers spawn settings per mob, the two Y
 * ranges, the two registry-name lists, then effect and loot entries. It uses the same
 * ConfigParsers calls and config paths as RuntimeConfigFactory, so the errors match what the
 * factory would throw. Duplicate registry names only produce warnings.
 */
package ru.milelio.mc.ooundeadexpansion.config.validation;

import java.util.HashSet;
import java.util.Set;

import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.config.parsing.ConfigParseResult;
import ru.milelio.mc.ooundeadexpansion.config.parsing.ConfigParsers;

/**
 * Validator for semantic rules across the whole configuration.
 *
 * <p>For example, a minimum group size must not exceed its maximum, and spawn
 * biomes must use the same registry-name grammar that will later be parsed
 * into Minecraft {@link net.minecraft.util.ResourceLocation} values. Effect and
 * loot entries are checked with the runtime parsers.
 */
public final class ModConfigValidator {

    /**
     * Only static members are used, so instances are never created.
     */
    private ModConfigValidator() {
    }

    /**
     * Validates the current in-memory configuration.
     */
    public static ConfigValidationResult validateCurrent() {
        // Every check below runs even after earlier failures, so one call reports all problems at
        // once.
        ConfigValidationResult result = new ConfigValidationResult();

        // The path prefixes match the factory's mob paths, so messages point at the same config
        // keys.
        result.merge(validateSpawn("zombieCow.spawn",
                ModConfig.ZOMBIE_COW.spawn));
        result.merge(validateSpawn("zombiePig.spawn",
                ModConfig.ZOMBIE_PIG.spawn));
        result.merge(validateSpawn("zombieChicken.spawn",
                ModConfig.ZOMBIE_CHICKEN.spawn));
        result.merge(validateSpawn("zombieOcelot.spawn",
                ModConfig.ZOMBIE_OCELOT.spawn));
        result.merge(validateSpawn("zombiePanda.spawn",
                ModConfig.ZOMBIE_PANDA.spawn));
        result.merge(validateSpawn("drownedTurtle.spawn",
                ModConfig.ZOMBIE_TURTLE.spawn));
        result.merge(validateSpawn("zombieWolf.spawn",
                ModConfig.ZOMBIE_WOLF.spawn));
        result.merge(validateSpawn("zombieLlama.spawn",
                ModConfig.ZOMBIE_LLAMA.spawn));
        result.merge(validateSpawn("drownedDolphin.spawn",
                ModConfig.ZOMBIE_DOLPHIN.spawn));
        result.merge(validateSpawn("glowSquid.spawn",
                ModConfig.GLOW_SQUID.spawn));
        result.merge(validateSpawn("frozenPolarBear.spawn",
                ModConfig.ZOMBIE_POLAR_BEAR.spawn));
        result.merge(validateSpawn("zombieHorse.spawn",
                ModConfig.ZOMBIE_HORSE.spawn));
        result.merge(validateSpawn("zombieSheep.spawn",
                ModConfig.ZOMBIE_SHEEP.spawn));

        // Equal bounds pass, so minSpawnY 40 with maxSpawnY 40 is accepted, but 50 with 40 is an
        // error.
        result.merge(validateYRange("drownedDolphin",
                ModConfig.ZOMBIE_DOLPHIN.minSpawnY,
                ModConfig.ZOMBIE_DOLPHIN.maxSpawnY));
        result.merge(validateYRange("glowSquid",
                ModConfig.GLOW_SQUID.minSpawnY,
                ModConfig.GLOW_SQUID.maxSpawnY));

        // allowAll is false here, so "all" gets no special skip and goes through the normal
        // registry-name check.
        result.merge(validateResourceNames("zombieBlacklist",
                ModConfig.zombieBlacklist, false));
        result.merge(validateResourceNames("drownedDolphin.graceTargets",
                ModConfig.ZOMBIE_DOLPHIN.graceTargets, false));

        // Entry parsing runs last and adds its errors into the same result.
        validateConfigEntries(result);

        return result;
    }

    private static void validateConfigEntries(ConfigValidationResult result) {
        // Parsed values are discarded; only the error messages are copied into the result.
        ConfigParseResult<?> effects = ConfigParsers.parseEffects(
                "zombiePig.deathCloudEffects",
                ModConfig.ZOMBIE_PIG.deathCloudEffects);
        result.addErrors(effects.getErrors());

        ConfigParseResult<?> weightedEffects =
                ConfigParsers.parseWeightedEffects(
                        "zombieOcelot.spawnEffects",
                        ModConfig.ZOMBIE_OCELOT.spawnEffects);
        result.addErrors(weightedEffects.getErrors());

        ConfigParseResult<?> llamaEffects =
                ConfigParsers.parseEffects(
                        "zombieLlama.spitEffects",
                        ModConfig.ZOMBIE_LLAMA.spitEffects);
        result.addErrors(llamaEffects.getErrors());

        ConfigParseResult<?> polarBearAttackEffects =
                ConfigParsers.parseEffects(
                        "frozenPolarBear.attackEffects",
                        ModConfig.ZOMBIE_POLAR_BEAR.attackEffects);
        result.addErrors(polarBearAttackEffects.getErrors());

        ConfigParseResult<?> polarBearLowHealthEffects =
                ConfigParsers.parseAmplifiedEffects(
                        "frozenPolarBear.lowHealthEffects",
                        ModConfig.ZOMBIE_POLAR_BEAR.lowHealthEffects);
        result.addErrors(polarBearLowHealthEffects.getErrors());

        validateLootEntries(result);
    }

    /**
     * Covers the same thirteen mobs, with the same paths, as the factory's addMob calls.
     */
    private static void validateLootEntries(ConfigValidationResult result) {
        validateLoot(result, "zombieCow.stats.dropList",
                ModConfig.ZOMBIE_COW.stats);
        validateLoot(result, "zombiePig.stats.dropList",
                ModConfig.ZOMBIE_PIG.stats);
        validateLoot(result, "zombieChicken.stats.dropList",
                ModConfig.ZOMBIE_CHICKEN.stats);
        validateLoot(result, "zombieOcelot.stats.dropList",
                ModConfig.ZOMBIE_OCELOT.stats);
        validateLoot(result, "zombiePanda.stats.dropList",
                ModConfig.ZOMBIE_PANDA.stats);
        validateLoot(result, "drownedTurtle.stats.dropList",
                ModConfig.ZOMBIE_TURTLE.stats);
        validateLoot(result, "zombieWolf.stats.dropList",
                ModConfig.ZOMBIE_WOLF.stats);
        validateLoot(result, "zombieLlama.stats.dropList",
                ModConfig.ZOMBIE_LLAMA.stats);
        validateLoot(result, "drownedDolphin.stats.dropList",
                ModConfig.ZOMBIE_DOLPHIN.stats);
        validateLoot(result, "glowSquid.stats.dropList",
                ModConfig.GLOW_SQUID.stats);
        validateLoot(result, "frozenPolarBear.stats.dropList",
                ModConfig.ZOMBIE_POLAR_BEAR.stats);
        validateLoot(result, "zombieHorse.stats.dropList",
                ModConfig.ZOMBIE_HORSE.stats);
        validateLoot(result, "zombieSheep.stats.dropList",
                ModConfig.ZOMBIE_SHEEP.stats);
    }

    private static void validateLoot(ConfigValidationResult result,
                                     String path,
                                     ModConfig.StatsConfig stats) {
        // Strips the last path segment for the message, so "zombieCow.stats.dropList" reports
        // "zombieCow.stats must not be null".
        if (stats == null) {
            result.addError(path.substring(0, path.lastIndexOf('.'))
                    + " must not be null");
            return;
        }

        ConfigParseResult<?> loot = ConfigParsers.parseLoot(
                path, stats.dropList);
        result.addErrors(loot.getErrors());
    }

    /**
     * Checks one mob's group sizes and biome names. A null spawn config yields a single error and
     * skips the other checks.
     */
    static ConfigValidationResult validateSpawn(
            String pathPrefix, ModConfig.SpawnConfig spawn) {
        ConfigValidationResult result = new ConfigValidationResult();

        if (spawn == null) {
            result.addError(pathPrefix + " must not be null");
            return result;
        }

        // Equal sizes pass; minGroupSize 3 with maxGroupSize 2 is an error.
        if (spawn.minGroupSize > spawn.maxGroupSize) {
            result.addError(pathPrefix
                    + ".minGroupSize must not exceed maxGroupSize");
        }

        // Biome lists accept "all" as a wildcard entry, so allowAll is true here.
        result.merge(validateResourceNames(
                pathPrefix + ".biomes", spawn.biomes, true));
        return result;
    }

    static ConfigValidationResult validateYRange(
            String prefix, int minY, int maxY) {
        ConfigValidationResult result = new ConfigValidationResult();
        if (minY > maxY) {
            result.addError(prefix
                    + ".minSpawnY must not exceed maxSpawnY");
        }
        return result;
    }

    /**
     * Requires a non-empty list, reports each blank or malformed entry by index, and warns on
     * repeated names.
     */
    static ConfigValidationResult validateResourceNames(
            String path, String[] values, boolean allowAll) {
        ConfigValidationResult result = new ConfigValidationResult();

        // A null or empty array is one error and ends the check, while the factory's
        // parseResourceNames would accept an empty array.
        if (values == null || values.length == 0) {
            result.addError(path + " must not be empty");
            return result;
        }

        Set<String> seen = new HashSet<String>();
        for (int index = 0; index < values.length; index++) {
            // A null element is treated as blank, and the others are trimmed before any test.
            String value = values[index] == null
                    ? ""
                    : values[index].trim();

            if (value.isEmpty()) {
                result.addError(path + "[" + index + "] must not be blank");
                continue;
            }

            // "all" is skipped before the duplicate check, so repeating it gives no warning.
            if (allowAll && "all".equals(value)) {
                continue;
            }

            if (!RegistryNameValidator.isValid(value)) {
                result.addError(path + "[" + index
                        + "] is not a valid registry name: " + value);
                continue;
            }

            // Duplicates are compared after trimming, so "minecraft:zombie" and "
            // minecraft:zombie" count as the same name. The result is only a warning.
            if (!seen.add(value)) {
                result.addWarning(path
                        + " contains duplicate registry name: " + value);
            }
        }

        return result;
    }
}
