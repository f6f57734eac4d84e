/*
 * Checks the rule for registry names and ModConfigValidator's spawn, name-list and Y-range checks,
 * including the exact text of their errors and warnings.
 */
package ru.milelio.mc.ooundeadexpansion.config.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.config.ModConfig;

class ModConfigValidatorTest {
    @Test
    void registryNamesAreNamespaceColonPathInLowerCase() {
        // A bare path with no namespace passes. Hyphens and dots are allowed in the namespace, and
        // slashes are allowed in the path.
        for (String name : new String[] {"minecraft:zombie_horse", "zombie", "oe:glow_squid", "my-mod.x:path/to/thing"}) {
            assertTrue(RegistryNameValidator.isValid(name), name);
        }
        // An upper-case letter, a second colon, a slash before the colon, an empty side, a space,
        // an empty string and null are all rejected.
        for (String name : new String[] {"Minecraft:zombie", "a:b:c", "mod/x:path", "minecraft:", ":path", "", "a b", null}) {
            assertFalse(RegistryNameValidator.isValid(name), name);
        }
    }

    @Test
    void spawnBlocksAndNameListsAreChecked() {
        ModConfig.SpawnConfig spawn = new ModConfig.SpawnConfig();
        spawn.minGroupSize = 3;
        spawn.maxGroupSize = 3;
        spawn.biomes = new String[] {"all"};
        assertTrue(ModConfigValidator.validateSpawn("s", spawn).isValid());

        // A duplicate name is only a warning. A blank name and an upper-case name are errors that
        // give their index, and the invalid name is quoted as given.
        ConfigValidationResult names = ModConfigValidator.validateResourceNames("n",
            new String[] {"minecraft:zombie", "minecraft:zombie", " ", "Bad"}, false);
        assertEquals(List.of("n[2] must not be blank", "n[3] is not a valid registry name: Bad"), names.getErrors());
        assertEquals(List.of("n contains duplicate registry name: minecraft:zombie"), names.getWarnings());
        // With the third argument true, an empty list gives a must-not-be-empty error.
        assertEquals(List.of("n must not be empty"),
            ModConfigValidator.validateResourceNames("n", new String[0], true).getErrors());
        // A minimum of 31 above a maximum of 30 is an error reported under the key y.
        assertEquals(List.of("y.minSpawnY must not exceed maxSpawnY"),
            ModConfigValidator.validateYRange("y", 31, 30).getErrors());
    }
}
