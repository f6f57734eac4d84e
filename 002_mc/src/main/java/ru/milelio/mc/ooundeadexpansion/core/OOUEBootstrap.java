/*
 * Wires the mod's services into the IOC container by pairing string keys with strategy objects in
 * one static setup call. The keys are public constants, so callers resolve entries by the same
 * names. The two composite entries, the infection-rule group and the replacement validation group,
 * resolve their member keys only when they execute. Every key they name must therefore be
 * registered before they run, not before they are registered. Entries wrapped in FactoryStrategy
 * build a fresh command from the caller's arguments on each execution, while the others register
 * one shared strategy object.
 */
package ru.milelio.mc.ooundeadexpansion.core;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.avoidance.AvoidanceBootstrap;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.lifecycle.RegisterInfectionRulesStrategy;
import ru.milelio.mc.ooundeadexpansion.core.lifecycle.ValidateReplacementEntitiesStrategy;
import ru.milelio.mc.ooundeadexpansion.core.strategy.FactoryStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.ai.command.AddEntityAITaskCommand;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.registration.GlowSquidReplacementRegistrationStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.registration.ValidateGlowSquidReplacementStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.registration.ValidateZombieHorseReplacementStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.registration.ZombieHorseReplacementRegistrationStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.conversion.event.HandleLivingDamageInfectionCommand;
import ru.milelio.mc.ooundeadexpansion.infection.conversion.strategy.IsZombieBlacklistedStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.conversion.strategy.ShouldConvertByDifficultyStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.conversion.villager.ConvertVillagerToZombieCommand;
import ru.milelio.mc.ooundeadexpansion.infection.registration.RegisterFutureMCInfectionRulesStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.registration.RegisterOEInfectionRulesStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.registration.RegisterOESquidConversionStrategy;
import ru.milelio.mc.ooundeadexpansion.infection.registration.RegisterVanillaInfectionRulesStrategy;
import ru.milelio.mc.ooundeadexpansion.registration.RegisterBootstrap;
import ru.milelio.mc.ooundeadexpansion.runtime.RuntimeBootstrap;

public final class OOUEBootstrap {
    /**
     * Lookups match these strings exactly, so changing a value breaks any resolve still using the
     * old text, and two constants with equal text would point two names at one key.
     */
    public static final String ZOMBIE_HORSE_REPLACEMENT_REGISTRATION = "zombie-horse-replacement-registration";
    public static final String ZOMBIE_HORSE_REPLACEMENT_VALIDATION = "zombie-horse-replacement-validation";
    public static final String GLOW_SQUID_REPLACEMENT_REGISTRATION = "glow-squid-replacement-registration";
    public static final String GLOW_SQUID_REPLACEMENT_VALIDATION = "glow-squid-replacement-validation";
    public static final String REGISTER_VANILLA_INFECTION_RULES = "register-vanilla-infection-rules";
    public static final String REGISTER_FUTURE_MC_INFECTION_RULES = "register-future-mc-infection-rules";
    public static final String REGISTER_OE_INFECTION_RULES = "register-oe-infection-rules";
    public static final String REGISTER_OE_SQUID_CONVERSION = "register-oe-squid-conversion";
    public static final String REGISTER_INFECTION_RULES = "register-infection-rules";
    public static final String VALIDATE_REPLACEMENT_ENTITIES = "validate-replacement-entities";
    // Infection
    public static final String HANDLE_LIVING_DAMAGE_INFECTION = "handle-living-damage-infection";
    public static final String IS_ZOMBIE_BLACKLISTED = "is-zombie-blacklisted";
    public static final String SHOULD_CONVERT_BY_DIFFICULTY = "should-convert-by-difficulty";
    public static final String CONVERT_VILLAGER_TO_ZOMBIE = "convert-villager-to-zombie";
    // AI
    public static final String ADD_ENTITY_AI_TASK = "add-entity-ai-task";

    /**
     * Never instantiated; every member is static.
     */
    private OOUEBootstrap() {
    }

    /**
     * Must run before anything resolves these keys; the log is only forwarded to
     * RegisterBootstrap.
     */
    public static void registerDependencies(Logger log) {
        // Runs before any IOC.register call in this method, so whatever it sets up is already in
        // place.
        RegisterBootstrap.registerDependencies(log);
        IOC.register(ZOMBIE_HORSE_REPLACEMENT_REGISTRATION, new ZombieHorseReplacementRegistrationStrategy());
        IOC.register(ZOMBIE_HORSE_REPLACEMENT_VALIDATION, new ValidateZombieHorseReplacementStrategy());
        IOC.register(GLOW_SQUID_REPLACEMENT_REGISTRATION, new GlowSquidReplacementRegistrationStrategy());
        IOC.register(GLOW_SQUID_REPLACEMENT_VALIDATION, new ValidateGlowSquidReplacementStrategy());
        IOC.register(REGISTER_VANILLA_INFECTION_RULES, new RegisterVanillaInfectionRulesStrategy());
        IOC.register(REGISTER_FUTURE_MC_INFECTION_RULES, new RegisterFutureMCInfectionRulesStrategy());
        IOC.register(REGISTER_OE_INFECTION_RULES, new RegisterOEInfectionRulesStrategy());
        IOC.register(REGISTER_OE_SQUID_CONVERSION, new RegisterOESquidConversionStrategy());
        // Registered after its four member keys, but it resolves them only when executed, so this
        // line order is not what makes the group work.
        IOC.register(REGISTER_INFECTION_RULES, new RegisterInfectionRulesStrategy());
        IOC.register(VALIDATE_REPLACEMENT_ENTITIES, new ValidateReplacementEntitiesStrategy());
        // Infection
        IOC.register(HANDLE_LIVING_DAMAGE_INFECTION, new FactoryStrategy(HandleLivingDamageInfectionCommand::new));
        IOC.register(IS_ZOMBIE_BLACKLISTED, new IsZombieBlacklistedStrategy());
        IOC.register(SHOULD_CONVERT_BY_DIFFICULTY, new ShouldConvertByDifficultyStrategy());
        IOC.register(CONVERT_VILLAGER_TO_ZOMBIE, new FactoryStrategy(ConvertVillagerToZombieCommand::new));
        // AI
        IOC.register(ADD_ENTITY_AI_TASK, new FactoryStrategy(AddEntityAITaskCommand::new));
        // The avoidance and runtime groups register last, after every key above exists.
        AvoidanceBootstrap.registerDependencies();
        RuntimeBootstrap.registerDependencies();
    }
}
