/*
 * Runs the side-independent setup steps, in a fixed order, against the runtime built in OOUEMod.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event, ModRuntime runtime) {
        // The config reload comes first because entity registration holds the same
        // RuntimeConfigService instance, so it sees the reloaded values.
        runtime.getConfigLoader().reload();
        runtime.getEntityRegistrationService().registerAll();
    }

    public void init(FMLInitializationEvent event, ModRuntime runtime) {
        runtime.getIntegrations().getOceanicExpanse().getSpawns().removeOriginalGlowSquidSpawns();
        runtime.getInfectionRegistrationService().registerAll();
        runtime.getAvoidanceRuleRegistrationService().registerAll();
        // Validation runs last, after spawn removal and the infection and avoidance registrations.
        runtime.getReplacementValidationService().validateAll();
    }
}
