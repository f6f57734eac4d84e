/*
 * Registers the zombie chicken feature under the key "chicken". The definition names the entity
 * "zombie_chicken" with number 32 and creates instances through the configured factory, so each
 * one gets the runtime config service. It also gives the spawn egg 0xA1A1A1 over the shared zombie
 * colour, ties spawning to MobType.ZOMBIE_CHICKEN and marks EntityChicken as the animal it
 * infects.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.chicken;

import net.minecraft.entity.passive.EntityChicken;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;

public final class ZombieChickenFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieChickenFeatureModule(RuntimeConfigService runtimeConfig) {
        super(
                "chicken",
                FeatureDefinitionFactory.standard(FeatureDefinitionFactory.mod(
                        "zombie_chicken",
                        32,
                        EntityZombieChicken.class,
                        FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieChicken::new))
                        .egg(0xA1A1A1, FeatureDefinitionFactory.ZOMBIE_COLOR)
                        .spawn(MobType.ZOMBIE_CHICKEN)
                        .infects(EntityChicken.class)
                        .build()));
    }
}
