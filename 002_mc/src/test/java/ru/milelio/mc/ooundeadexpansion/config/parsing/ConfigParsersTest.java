/*
 * Feeds raw config strings to ConfigParsers and checks two things: which entries are rejected,
 * identified by the index at the start of each error, and the values parsed from the entries that
 * are accepted. It covers plain effects, weighted and amplified effects, and loot entries.
 */
package ru.milelio.mc.ooundeadexpansion.config.parsing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.config.runtime.EffectSpec;
import ru.milelio.mc.ooundeadexpansion.config.runtime.LootSpec;

class ConfigParsersTest {
    /**
     * Each error begins with the key and index, such as k[2], up to the first space. Keeping only
     * that prefix lets the tests compare positions rather than wording.
     */
    private static List<String> indexes(ConfigParseResult<?> result) {
        return result.getErrors().stream().map(e -> e.substring(0, e.indexOf(' '))).collect(Collectors.toList());
    }

    @Test
    void effectEntriesTakeNameDurationAmplifierAndAnOptionalChance() {
        // Index 0 has spaces around the id and still parses. Indexes 2 to 9 fail: a missing third
        // field, an empty fourth field, a negative duration, a non-numeric amplifier, chance 1.5,
        // chance NaN, an upper-case id, and null.
        ConfigParseResult<EffectSpec> result = ConfigParsers.parseEffects("k", new String[] {
            " minecraft:poison ;220;0", "minecraft:speed;20;1;0.5",
            "minecraft:poison;220", "minecraft:poison;220;0;", "minecraft:poison;-1;0", "minecraft:poison;1;x",
            "minecraft:poison;1;0;1.5", "minecraft:poison;1;0;NaN", "Minecraft:Poison;1;0", null});
        assertEquals(List.of("k[2]", "k[3]", "k[4]", "k[5]", "k[6]", "k[7]", "k[8]", "k[9]"), indexes(result));
        // Accepted entries keep their input order, so index 0 is poison and index 1 is speed.
        EffectSpec poison = result.getValues().get(0);
        EffectSpec speed = result.getValues().get(1);
        // Without a fourth field, the chance defaults to 1.0.
        assertEquals(List.of("minecraft:poison", 220, 0, 1.0F),
            List.of(poison.getPotionId().toString(), poison.getDuration(), poison.getAmplifier(), poison.getChance()));
        assertEquals(List.of("minecraft:speed", 20, 1, 0.5F),
            List.of(speed.getPotionId().toString(), speed.getDuration(), speed.getAmplifier(), speed.getChance()));

        // In the weighted form, an entry with third field 2 passes. The same entry with 0 fails,
        // and so does one with a fourth field.
        assertEquals(List.of("w[1]", "w[2]"), indexes(ConfigParsers.parseWeightedEffects("w",
            new String[] {"minecraft:speed;0;2", "minecraft:speed;0;0", "minecraft:speed;0;1;1"})));
        // In the amplified form, the two-field entry passes and the three-field entry fails.
        assertEquals(List.of("a[1]"), indexes(ConfigParsers.parseAmplifiedEffects("a",
            new String[] {"minecraft:speed;0", "minecraft:speed;0;1"})));
    }

    @Test
    void lootEntriesNeedMinimumNotAboveMaximum() {
        ConfigParseResult<LootSpec> result = ConfigParsers.parseLoot("d", new String[] {
            "minecraft:rotten_flesh;2;2", "minecraft:bone;0;1;0", "minecraft:rotten_flesh;3;1", "minecraft:bone;-1;1"});
        // Flesh 2..2 and bone 0..1 with chance 0 pass. A minimum of 3 above a maximum of 1 fails,
        // and so does a negative minimum.
        assertEquals(List.of("d[2]", "d[3]"), indexes(result));
        LootSpec flesh = result.getValues().get(0);
        LootSpec bone = result.getValues().get(1);
        // The chance defaults to 1.0 when it is absent, and an explicit 0 is kept rather than
        // replaced.
        assertEquals(List.of(2, 2, 1.0F), List.of(flesh.getMinCount(), flesh.getMaxCount(), flesh.getChance()));
        assertEquals(List.of(0, 1, 0.0F), List.of(bone.getMinCount(), bone.getMaxCount(), bone.getChance()));
    }
}
