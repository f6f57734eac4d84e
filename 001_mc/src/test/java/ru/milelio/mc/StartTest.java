/*
 * Checks that starting the mod through FabricLauncher registers the frostball type under the mod
 * id that start returns.
 */
package ru.milelio.mc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import ru.milelio.mc.registry.ModEntities;
import standin.fabric.FabricLauncher;

class StartTest {
    @Test
    void startRegistersFrostballUnderModId() throws Exception {
        // ModEntities is loaded here, so a null id shows that class loading alone does not
        // register the type.
        assertNull(class_7923.field_41177.method_10221(ModEntities.FROSTBALL));
        String modId = FabricLauncher.start();
        assertEquals(Mod001.MOD_ID, modId);
        // Expected string: "mod001:frostball".
        assertEquals(modId + ":frostball", class_7923.field_41177.method_10221(ModEntities.FROSTBALL).toString());
    }
}
