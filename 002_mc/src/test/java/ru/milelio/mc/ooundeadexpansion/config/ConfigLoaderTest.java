/*
 * Checks how ModConfig statics become the runtime's RuntimeConfig snapshot. Pre-init through
 * CommonProxy builds the first snapshot. ConfigLoader.reload replaces it when the new values pass,
 * and keeps the previous snapshot object when validation or snapshot building fails. At startup
 * the same bad values are not tolerated: preInit throws IllegalStateException, and its message
 * names each failing key. Every ModConfig field the test touches is saved first and restored in
 * finally.
 */
package ru.milelio.mc.ooundeadexpansion.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.bootstrap.proxy.CommonProxy;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModBootstrap;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfig;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

class ConfigLoaderTest {
    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion");

    /**
     * Builds a new runtime and runs the common pre-init on it, which loads the first snapshot. A
     * refused config makes this throw to the caller.
     */
    private static ModRuntime preInit() {
        ModRuntime runtime = ModBootstrap.create(LOG, ModIntegrations.discover(LOG));
        new CommonProxy().preInit(new FMLPreInitializationEvent(), runtime);
        return runtime;
    }

    @Test
    void configBecomesTheSnapshotAndAnInvalidOneIsRefused() {
        double radius = ModConfig.ZOMBIE_PIG.deathCloudRadius;
        int minGroup = ModConfig.ZOMBIE_COW.spawn.minGroupSize;
        String[] effects = ModConfig.ZOMBIE_PIG.deathCloudEffects;
        String[] blacklist = ModConfig.zombieBlacklist;
        try {
            ModConfig.ZOMBIE_PIG.deathCloudRadius = 5.5;
            ModRuntime runtime = preInit();
            assertEquals(5.5, runtime.getRuntimeConfig().get().getPig().getDeathCloudRadius());

            ModConfig.ZOMBIE_PIG.deathCloudRadius = 7.0;
            runtime.getConfigLoader().reload();
            RuntimeConfig reloaded = runtime.getRuntimeConfig().get();
            assertEquals(7.0, reloaded.getPig().getDeathCloudRadius());

            // Group minimum above maximum, and an effect whose duration is no number.
            ModConfig.ZOMBIE_COW.spawn.minGroupSize = ModConfig.ZOMBIE_COW.spawn.maxGroupSize + 1;
            ModConfig.ZOMBIE_PIG.deathCloudEffects = new String[] {"minecraft:poison;long;0"};
            runtime.getConfigLoader().reload();
            // assertSame checks identity: a failed reload must leave the exact earlier snapshot in
            // place, not an equal copy.
            assertSame(reloaded, runtime.getRuntimeConfig().get());

            // Passes validation, which trims, but the snapshot builder refuses it.
            ModConfig.ZOMBIE_COW.spawn.minGroupSize = minGroup;
            ModConfig.ZOMBIE_PIG.deathCloudEffects = effects;
            ModConfig.zombieBlacklist = new String[] {" minecraft:zombie"};
            runtime.getConfigLoader().reload();
            assertSame(reloaded, runtime.getRuntimeConfig().get());
            // The blacklist is restored here so that the final startup attempt fails only on the
            // two deliberate errors.
            ModConfig.zombieBlacklist = blacklist;

            ModConfig.ZOMBIE_COW.spawn.minGroupSize = ModConfig.ZOMBIE_COW.spawn.maxGroupSize + 1;
            ModConfig.ZOMBIE_PIG.deathCloudEffects = new String[] {"minecraft:poison;long;0"};
            // Both keys must appear in one message, so startup reports the group-size error and
            // the first death-cloud effect entry together rather than stopping at the first.
            IllegalStateException refused = assertThrows(IllegalStateException.class, ConfigLoaderTest::preInit);
            assertTrue(refused.getMessage().contains("zombieCow.spawn.minGroupSize"), refused.getMessage());
            assertTrue(refused.getMessage().contains("zombiePig.deathCloudEffects[0]"), refused.getMessage());
        } finally {
            ModConfig.ZOMBIE_PIG.deathCloudRadius = radius;
            ModConfig.ZOMBIE_COW.spawn.minGroupSize = minGroup;
            ModConfig.ZOMBIE_PIG.deathCloudEffects = effects;
            ModConfig.zombieBlacklist = blacklist;
        }
    }
}
