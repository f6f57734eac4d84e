/*
 * Builds a fresh, ordered list of zombie feature modules from the mod integrations and the runtime
 * config each time it is called. One panda adapter and one oceanic adapter are created first, and
 * each is shared by every module that needs it. The oceanic adapter goes to the glow squid,
 * dolphin and turtle modules, and the panda adapter goes to the panda module. Horse comes first,
 * then the optional glow squid module, then eight config-only variants, and finally the
 * integration-backed panda, dolphin and turtle modules. The caller receives an unmodifiable list
 * in that insertion order.
 */
package ru.milelio.mc.ooundeadexpansion.creature.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.ZombieGlowSquidFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.ZombieHorseFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.chicken.ZombieChickenFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.ZombieCowFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.ZombieDolphinFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.ZombieLlamaFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.ocelot.ZombieOcelotFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.ZombiePandaFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.pig.ZombiePigFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.polar_bear.ZombiePolarBearFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.sheep.ZombieSheepFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.ZombieTurtleFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.variant.wolf.ZombieWolfFeatureModule;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.FutureMcIntegration;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.PandaZombieEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEZombieEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OceanicExpanseIntegration;

/**
 * Aggregates all zombie feature modules in one dependency graph.
 * <p>
 * The result is insertion-ordered and immutable.
 */
public final class ZombieFeatureModules {

    private ZombieFeatureModules() {
    }

    /**
     * Builds the complete immutable list of feature modules for the given runtime config.
     */
    public static List<ZombieFeatureModule> create(ModIntegrations integrations,
                                                   RuntimeConfigService runtimeConfig) {
        // The integration objects are read once, so every module below receives the same
        // instances.
        FutureMcIntegration futureMc = integrations.getFutureMc();
        OceanicExpanseIntegration oceanic = integrations.getOceanicExpanse();
        // Both adapters are built before any module so that one adapter instance is shared rather
        // than one being created per module. The oceanic adapter is built even when the glow squid
        // module is skipped, because the dolphin and turtle modules still take it.
        PandaZombieEntityAdapter zombiePandas = futureMc.createZombiePandaAdapter(runtimeConfig);
        OEZombieEntityAdapter oceanicZombies = oceanic.createZombieEntityAdapter(runtimeConfig);

        List<ZombieFeatureModule> modules = new ArrayList<>();
        modules.add(new ZombieHorseFeatureModule(runtimeConfig));
        // The glow squid module is only added when the oceanic integration reports a non-null glow
        // squid class; otherwise the list holds one module fewer and everything after it shifts up
        // by one position.
        if (oceanic.getEntities().getGlowSquidClass() != null) {
            modules.add(new ZombieGlowSquidFeatureModule(oceanicZombies, runtimeConfig));
        }
        modules.add(new ZombieChickenFeatureModule(runtimeConfig));
        modules.add(new ZombieCowFeatureModule(runtimeConfig));
        modules.add(new ZombieLlamaFeatureModule(runtimeConfig));
        modules.add(new ZombieOcelotFeatureModule(runtimeConfig));
        modules.add(new ZombiePigFeatureModule(runtimeConfig));
        modules.add(new ZombiePolarBearFeatureModule(runtimeConfig));
        modules.add(new ZombieSheepFeatureModule(runtimeConfig));
        modules.add(new ZombieWolfFeatureModule(runtimeConfig));
        // Unlike the config-only variants above, the panda module takes the integration object and
        // its adapter but not the runtime config directly.
        modules.add(new ZombiePandaFeatureModule(futureMc, zombiePandas));
        modules.add(new ZombieDolphinFeatureModule(oceanic, oceanicZombies, runtimeConfig));
        modules.add(new ZombieTurtleFeatureModule(oceanic, oceanicZombies));
        // Wrapping the list blocks callers from adding or removing modules. The modules themselves
        // are new objects on every call.
        return Collections.unmodifiableList(modules);
    }
}
