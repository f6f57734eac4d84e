/*
 * Builds the two registration definitions for the llama feature: the zombie llama and its spit
 * projectile. Both use FeatureDefinitionFactory.configured, so every new instance receives the
 * RuntimeConfigService given to this module.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.llama;

import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.InfectionStateTransfers;

/**
 * Registers zombie llama and its spit projectile.
 */
public final class ZombieLlamaFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieLlamaFeatureModule(RuntimeConfigService runtimeConfig) {
        super("llama", llama(runtimeConfig), spit(runtimeConfig));
    }

    private static ZombieEntityDefinition<?> llama(RuntimeConfigService runtimeConfig) {
        // Standard mob definition registered as zombie_llama with the number 34, a spawn egg over
        // the shared zombie color, spawning under MobType.ZOMBIE_LLAMA, and infection of
        // EntityLlama using the LLAMA state transfer.
        return FeatureDefinitionFactory.standard(FeatureDefinitionFactory
                .mod("zombie_llama", 34, EntityZombieLlama.class,
                        FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieLlama::new))
                .egg(0xC09E7D, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.ZOMBIE_LLAMA)
                .infects(EntityLlama.class, InfectionStateTransfers.LLAMA)
                .build());
    }

    private static ZombieEntityDefinition<?> spit(RuntimeConfigService runtimeConfig) {
        // The spit uses a plain builder with the number 35 and its own ResourceLocation, and it
        // gets no egg, spawn rule or infection.
        return ZombieEntityDefinition.builder(
                new ResourceLocation("ooundeadexpansion", "zombie_llama_spit"), 35,
                        EntityZombieLlamaSpit.class,
                        FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieLlamaSpit::new))
        .build();
    }
}
