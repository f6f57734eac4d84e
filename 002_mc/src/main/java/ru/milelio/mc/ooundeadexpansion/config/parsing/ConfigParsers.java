/*
 * Turns arrays of semicolon-separated config strings into typed spec objects, with one
 * ConfigParseResult per array. Each public parse method walks the entries in order and uses split
 * to check the field count. It then converts each field with the shared helpers and adds a spec
 * when every field converts. Helper failures are IllegalArgumentExceptions, caught per entry and
 * recorded as an error tagged with the path and index. One bad entry is skipped and the rest are
 * still parsed. A null array gives an empty, valid result.
 */
package ru.milelio.mc.ooundeadexpansion.config.parsing;

import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.config.runtime.AmplifiedEffectSpec;
import ru.milelio.mc.ooundeadexpansion.config.runtime.EffectSpec;
import ru.milelio.mc.ooundeadexpansion.config.runtime.LootSpec;
import ru.milelio.mc.ooundeadexpansion.config.runtime.WeightedEffectSpec;
import ru.milelio.mc.ooundeadexpansion.config.validation.RegistryNameValidator;

public final class ConfigParsers {
    private ConfigParsers() {}

    /**
     * Entries are id;duration;amplifier with an optional fourth chance field that defaults to 1.0
     * when omitted. For example, a valid id followed by ;100;1 gives duration 100, amplifier 1 and
     * chance 1.0.
     */
    public static ConfigParseResult<EffectSpec> parseEffects(String path, String[] entries) {
        ConfigParseResult<EffectSpec> result = new ConfigParseResult<>();
        if (entries == null) {
            return result;
        }
        for (int index = 0; index < entries.length; index++) {
            String[] parts = split(result, path, entries[index], index, 3, 4);
            if (parts == null) {
                continue;
            }
            try {
                ResourceLocation potionId = parseRegistryName(parts[0]);
                int duration = parseNonNegativeInt(parts[1], "duration");
                int amplifier = parseNonNegativeInt(parts[2], "amplifier");
                float chance = parts.length == 4 ? parseChance(parts[3]) : 1.0F;
                result.addValue(new EffectSpec(potionId, duration, amplifier, chance));
            } catch (IllegalArgumentException e) {
                addEntryError(result, path, entries[index], index, e.getMessage());
            }
        }
        return result;
    }

    /**
     * Entries are id;min;max with an optional chance, and both counts may be zero. The
     * min-over-max check runs only after both counts parse, so id;5;2 is rejected with the count
     * message even though each number alone is valid.
     */
    public static ConfigParseResult<LootSpec> parseLoot(String path, String[] entries) {
        ConfigParseResult<LootSpec> result = new ConfigParseResult<>();
        if (entries == null) {
            return result;
        }
        for (int index = 0; index < entries.length; index++) {
            String[] parts = split(result, path, entries[index], index, 3, 4);
            if (parts == null) {
                continue;
            }
            try {
                ResourceLocation itemId = parseRegistryName(parts[0]);
                int minCount = parseNonNegativeInt(parts[1], "minimum count");
                int maxCount = parseNonNegativeInt(parts[2], "maximum count");
                if (minCount > maxCount) {
                    throw new IllegalArgumentException("minimum count must not exceed maximum count");
                }
                float chance = parts.length == 4 ? parseChance(parts[3]) : 1.0F;
                result.addValue(new LootSpec(itemId, minCount, maxCount, chance));
            } catch (IllegalArgumentException e) {
                addEntryError(result, path, entries[index], index, e.getMessage());
            }
        }
        return result;
    }

    /**
     * Exactly three fields are required (id;amplifier;weight), with no chance field. The weight
     * must be at least 1, while the amplifier may be 0.
     */
    public static ConfigParseResult<WeightedEffectSpec> parseWeightedEffects(String path, String[] entries) {
        ConfigParseResult<WeightedEffectSpec> result = new ConfigParseResult<>();
        if (entries == null) {
            return result;
        }
        for (int index = 0; index < entries.length; index++) {
            String[] parts = split(result, path, entries[index], index, 3, 3);
            if (parts == null) {
                continue;
            }
            try {
                ResourceLocation potionId = parseRegistryName(parts[0]);
                int amplifier = parseNonNegativeInt(parts[1], "amplifier");
                int weight = parsePositiveInt(parts[2], "weight");
                result.addValue(new WeightedEffectSpec(potionId, amplifier, weight));
            } catch (IllegalArgumentException e) {
                addEntryError(result, path, entries[index], index, e.getMessage());
            }
        }
        return result;
    }

    /**
     * Exactly two fields are required (id;amplifier), so a trailing chance or duration field is
     * reported as a field-count error.
     */
    public static ConfigParseResult<AmplifiedEffectSpec> parseAmplifiedEffects(String path, String[] entries) {
        ConfigParseResult<AmplifiedEffectSpec> result = new ConfigParseResult<>();
        if (entries == null) {
            return result;
        }
        for (int index = 0; index < entries.length; index++) {
            String[] parts = split(result, path, entries[index], index, 2, 2);
            if (parts == null) {
                continue;
            }
            try {
                ResourceLocation potionId = parseRegistryName(parts[0]);
                int amplifier = parseNonNegativeInt(parts[1], "amplifier");
                result.addValue(new AmplifiedEffectSpec(potionId, amplifier));
            } catch (IllegalArgumentException e) {
                addEntryError(result, path, entries[index], index, e.getMessage());
            }
        }
        return result;
    }

    /**
     * Returns null after recording an error, and callers treat null as skipping that entry.
     */
    private static String[] split(ConfigParseResult<?> result, String path, String entry, int index, int minParts, int maxParts) {
        if (entry == null) {
            addEntryError(result, path, null, index, "entry must not be null");
            return null;
        }
        // The -1 limit keeps trailing empty fields, so a valid id followed by ;1;2; counts as four
        // fields. The empty fourth field then fails chance parsing instead of being silently
        // dropped.
        String[] parts = entry.split(";", -1);
        if (parts.length < minParts || parts.length > maxParts) {
            // Reads "expected 3 to 4 fields" for a range, or "expected 2 fields" when the minimum
            // equals the maximum.
            addEntryError(result, path, entry, index, "expected " + minParts + (minParts == maxParts ? "" : " to " + maxParts) + " fields");
            return null;
        }
        return parts;
    }

    /**
     * Trims first, so spaces around the id are tolerated. The validator must accept the trimmed
     * name before a ResourceLocation is built from it.
     */
    private static ResourceLocation parseRegistryName(String value) {
        String name = value.trim();
        if (!RegistryNameValidator.isValid(name)) {
            throw new IllegalArgumentException("invalid registry name: " + name);
        }
        return new ResourceLocation(name);
    }

    private static int parseNonNegativeInt(String value, String fieldName) {
        int parsed = parseInt(value, fieldName);
        if (parsed < 0) {
            throw new IllegalArgumentException(fieldName + " must not be negative");
        }
        return parsed;
    }

    private static int parsePositiveInt(String value, String fieldName) {
        int parsed = parseInt(value, fieldName);
        if (parsed <= 0) {
            throw new IllegalArgumentException(fieldName + " must be positive");
        }
        return parsed;
    }

    /**
     * Trims before parsing. Decimals, empty text and values outside the int range all fail as
     * "must be an integer", with the original exception kept as the cause.
     */
    private static int parseInt(String value, String fieldName) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(fieldName + " must be an integer", e);
        }
    }

    private static float parseChance(String value) {
        float chance;
        try {
            chance = Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("chance must be a number", e);
        }
        // NaN is tested explicitly because every comparison with NaN is false, so it would
        // otherwise slip past the range test. Both 0.0 and 1.0 are accepted, and Infinity fails
        // the upper bound.
        if (Float.isNaN(chance) || chance < 0.0F || chance > 1.0F) {
            throw new IllegalArgumentException("chance must be between 0.0 and 1.0");
        }
        return chance;
    }

    /**
     * Builds messages shaped like p[2] 'abc': expected 3 to 4 fields. A null entry prints as
     * 'null'.
     */
    private static void addEntryError(ConfigParseResult<?> result, String path, String entry, int index, String message) {
        result.addError(path + "[" + index + "] '" + entry + "': " + message);
    }
}
