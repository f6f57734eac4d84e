/*
 * Wires the mod's services together by hand in one static factory and returns them bundled as a
 * ModRuntime. Several objects are built once and shared: the runtime config, zombie blacklist,
 * zombie classifier, and the infection, avoidance and reinforcement registries, so every holder
 * works on the same instance. Only the reinforcement registry has its registration service run
 * inside this method. The infection and avoidance registries are handed to registration services
 * that CommonProxy.init runs later.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.entity_join_world.EntityJoinWorldService;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.living_knockback.LivingKnockbackService;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.living_update.LivingUpdateService;
import ru.milelio.mc.ooundeadexpansion.config.ConfigLoader;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.core.RuntimeIdentityGuard;
import ru.milelio.mc.ooundeadexpansion.creature.registration.BiomeResolver;
import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalog;
import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalogFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityRegistrationService;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ReplacementValidationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceRuleRegistrationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceService;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceTargetPolicy;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceTargetService;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.SpecialAvoidancePolicy;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.DifficultyConversionPolicy;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.InfectionService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.LivingDamageInfectionService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.VillagerConversionService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.ZombieBlacklist;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.registration.InfectionRegistrationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementRegistrationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementRegistry;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.GlowSquidCombatService;

/**
 * Holds only the static factory; the private constructor blocks instantiation.
 */
public final class ModBootstrap {
    private ModBootstrap() {
    }

    /**
     * Called once from OOUEMod.preInit; integrations must already be discovered, since the
     * classifier, avoidance service and catalog read them here.
     */
    public static ModRuntime create(Logger log, ModIntegrations integrations) {
        RuntimeConfigService runtimeConfig = new RuntimeConfigService();
        // The loader gets the same config service that the blacklist, catalog factory and entity
        // registration hold, so a reload in CommonProxy.preInit writes into the instance they all
        // share.
        ConfigLoader configLoader = new ConfigLoader(log, runtimeConfig);

        ZombieBlacklist zombieBlacklist = new ZombieBlacklist(runtimeConfig);
        // One policy instance is shared by the damage infection service and the villager
        // conversion service it wraps.
        DifficultyConversionPolicy difficultyPolicy = new DifficultyConversionPolicy();
        ZombieClassifier zombieClassifier = new ZombieClassifier(integrations.getOceanicExpanse().getEntities());

        AvoidanceRuleRegistry avoidanceRegistry = new AvoidanceRuleRegistry();
        // The same rule registry goes to AvoidanceService and to AvoidanceRuleRegistrationService,
        // which CommonProxy.init runs, so rules registered then land in the registry the avoidance
        // service holds.
        AvoidanceTargetService avoidanceTargetService = new AvoidanceTargetService(zombieClassifier);
        // Each RuntimeIdentityGuard here and below is a new instance, so the avoidance, glow squid
        // and join-world services do not share one guard.
        AvoidanceService avoidanceService = new AvoidanceService(
            avoidanceRegistry,
            avoidanceTargetService,
            zombieClassifier,
            integrations.getOceanicExpanse().getEntities(),
            new RuntimeIdentityGuard<>(),
            new SpecialAvoidancePolicy(),
            new AvoidanceTargetPolicy()
        );

        InfectionRegistry infectionRegistry = new InfectionRegistry();
        LivingDamageInfectionService infectionService = new LivingDamageInfectionService(
            zombieBlacklist,
            difficultyPolicy,
            new VillagerConversionService(difficultyPolicy),
            infectionRegistry,
            new InfectionService(),
            zombieClassifier
        );

        // The catalog and the reinforcement registrations built from it are created now, before
        // CommonProxy.preInit calls configLoader.reload().
        EntityCatalog entityCatalog = EntityCatalogFactory.create(integrations, runtimeConfig);
        ReinforcementRegistry reinforcementRegistry = new ReinforcementRegistry();
        new ReinforcementRegistrationService(entityCatalog, reinforcementRegistry).registerAll();

        // The glow squid service gets the blacklist as a method reference, so it checks against
        // the same blacklist instance the join-world service holds.
        EntityJoinWorldService entityJoinWorldService = new EntityJoinWorldService(
            zombieBlacklist,
            avoidanceService,
            infectionRegistry,
            reinforcementRegistry,
            zombieClassifier,
            new GlowSquidCombatService(
                integrations.getOceanicExpanse().getEntities(),
                zombieBlacklist::contains,
                new RuntimeIdentityGuard<>()
            ),
            new RuntimeIdentityGuard<>()
        );

        // The argument order follows the ModRuntime constructor; each of its fifteen parameters
        // has a distinct type, so a misplaced argument fails to compile.
        return new ModRuntime(
            entityJoinWorldService,
            new LivingKnockbackService(),
            new LivingUpdateService(zombieClassifier),
            infectionService,
            new InfectionRegistrationService(infectionRegistry, entityCatalog),
            new ReplacementValidationService(entityCatalog),
            entityCatalog,
            new EntityRegistrationService(entityCatalog, new BiomeResolver(log), runtimeConfig),
            avoidanceRegistry,
            new AvoidanceRuleRegistrationService(avoidanceRegistry, integrations),
            infectionRegistry,
            reinforcementRegistry,
            integrations,
            configLoader,
            runtimeConfig
        );
    }
}
