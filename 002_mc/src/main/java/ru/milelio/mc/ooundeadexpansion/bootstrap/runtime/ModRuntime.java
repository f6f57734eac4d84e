/*
 * Holds the fixed set of services and registries built by ModBootstrap.create and hands them out
 * through getters. OOUEMod keeps one instance and passes it to ModEventHandler and to the proxy,
 * so every caller reaches the same objects.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime;

import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.entity_join_world.EntityJoinWorldService;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.living_knockback.LivingKnockbackService;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.living_update.LivingUpdateService;
import ru.milelio.mc.ooundeadexpansion.config.ConfigLoader;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalog;
import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityRegistrationService;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ReplacementValidationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceRuleRegistrationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.LivingDamageInfectionService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.registration.InfectionRegistrationService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementRegistry;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

/**
 * The class and every field are final and there are no setters, so the references never change
 * after construction; the objects they point to, such as the registries, can still change.
 */
public final class ModRuntime {
    /**
     * Built with the shared blacklist, classifier, infection and reinforcement registries, plus
     * the avoidance and glow squid services.
     */
    private final EntityJoinWorldService entityJoinWorldService;
    private final LivingKnockbackService livingKnockbackService;
    private final LivingUpdateService livingUpdateService;
    /**
     * The same instance ModBootstrap built around the shared blacklist, difficulty policy,
     * infection registry and classifier.
     */
    private final LivingDamageInfectionService livingDamageInfectionService;
    /**
     * Run by CommonProxy.init; it holds the shared infectionRegistry and entityCatalog.
     */
    private final InfectionRegistrationService infectionRegistrationService;
    /**
     * Run last in CommonProxy.init.
     */
    private final ReplacementValidationService replacementValidationService;
    private final EntityCatalog entityCatalog;
    /**
     * Run by CommonProxy.preInit right after the config reload.
     */
    private final EntityRegistrationService entityRegistrationService;
    /**
     * The same registry instance that was given to the avoidance service, exposed alongside the
     * service that registers into it.
     */
    private final AvoidanceRuleRegistry avoidanceRuleRegistry;
    private final AvoidanceRuleRegistrationService avoidanceRuleRegistrationService;
    private final InfectionRegistry infectionRegistry;
    /**
     * registerAll has already run on this registry before ModRuntime is constructed.
     */
    private final ReinforcementRegistry reinforcementRegistry;
    /**
     * CommonProxy.init reaches the glow squid spawn removal through this.
     */
    private final ModIntegrations integrations;
    private final ConfigLoader configLoader;
    /**
     * The same instance the config loader, blacklist, catalog factory and entity registration
     * received.
     */
    private final RuntimeConfigService runtimeConfig;

    /**
     * Package-private, so ModBootstrap.create in this package builds it; arguments are stored
     * without null checks, so a null argument surfaces only when its getter's result is used.
     */
    ModRuntime(
        EntityJoinWorldService entityJoinWorldService,
        LivingKnockbackService livingKnockbackService,
        LivingUpdateService livingUpdateService,
        LivingDamageInfectionService livingDamageInfectionService,
        InfectionRegistrationService infectionRegistrationService,
        ReplacementValidationService replacementValidationService,
        EntityCatalog entityCatalog,
        EntityRegistrationService entityRegistrationService,
        AvoidanceRuleRegistry avoidanceRuleRegistry,
        AvoidanceRuleRegistrationService avoidanceRuleRegistrationService,
        InfectionRegistry infectionRegistry,
        ReinforcementRegistry reinforcementRegistry,
        ModIntegrations integrations,
        ConfigLoader configLoader,
        RuntimeConfigService runtimeConfig
    ) {
        this.entityJoinWorldService = entityJoinWorldService;
        this.livingKnockbackService = livingKnockbackService;
        this.livingUpdateService = livingUpdateService;
        this.livingDamageInfectionService = livingDamageInfectionService;
        this.infectionRegistrationService = infectionRegistrationService;
        this.replacementValidationService = replacementValidationService;
        this.entityCatalog = entityCatalog;
        this.entityRegistrationService = entityRegistrationService;
        this.avoidanceRuleRegistry = avoidanceRuleRegistry;
        this.avoidanceRuleRegistrationService = avoidanceRuleRegistrationService;
        this.infectionRegistry = infectionRegistry;
        this.reinforcementRegistry = reinforcementRegistry;
        this.integrations = integrations;
        this.configLoader = configLoader;
        this.runtimeConfig = runtimeConfig;
    }

    /**
     * Returns the service built with its own RuntimeIdentityGuard, separate from the avoidance and
     * glow squid guards.
     */
    public EntityJoinWorldService getEntityJoinWorldService() {
        return entityJoinWorldService;
    }

    public LivingKnockbackService getLivingKnockbackService() {
        return livingKnockbackService;
    }

    public LivingUpdateService getLivingUpdateService() {
        return livingUpdateService;
    }

    public LivingDamageInfectionService getLivingDamageInfectionService() {
        return livingDamageInfectionService;
    }

    public InfectionRegistrationService getInfectionRegistrationService() {
        return infectionRegistrationService;
    }

    public ReplacementValidationService getReplacementValidationService() {
        return replacementValidationService;
    }

    public EntityCatalog getEntityCatalog() {
        return entityCatalog;
    }

    public EntityRegistrationService getEntityRegistrationService() {
        return entityRegistrationService;
    }

    public AvoidanceRuleRegistry getAvoidanceRuleRegistry() {
        return avoidanceRuleRegistry;
    }

    public AvoidanceRuleRegistrationService getAvoidanceRuleRegistrationService() {
        return avoidanceRuleRegistrationService;
    }

    public InfectionRegistry getInfectionRegistry() {
        return infectionRegistry;
    }

    public ReinforcementRegistry getReinforcementRegistry() {
        return reinforcementRegistry;
    }

    public ModIntegrations getIntegrations() {
        return integrations;
    }

    /**
     * CommonProxy.preInit calls reload() on this before registering entities.
     */
    public ConfigLoader getConfigLoader() {
        return configLoader;
    }

    public RuntimeConfigService getRuntimeConfig() {
        return runtimeConfig;
    }
}
