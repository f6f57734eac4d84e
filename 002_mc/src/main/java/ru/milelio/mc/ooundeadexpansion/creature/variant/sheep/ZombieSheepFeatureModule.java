/*
 * Builds the zombie sheep feature under the key "sheep". The definition builder ties
 * EntityZombieSheep to a factory made by configured from the runtime config and a constructor
 * reference taking (World, RuntimeConfigService). It adds a spawn egg, takes spawn settings from
 * MobType.ZOMBIE_SHEEP, and names vanilla EntitySheep as the infectable class.
 * FeatureDefinitionFactory.standard then wraps the built definition.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.sheep;

import net.minecraft.entity.passive.EntitySheep;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;

/**
 * Zombie sheep feature, infecting vanilla sheep.
 */
public final class ZombieSheepFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieSheepFeatureModule(RuntimeConfigService runtimeConfig) {
        super(
                "sheep",
                FeatureDefinitionFactory.standard(FeatureDefinitionFactory
                        .mod("zombie_sheep", 39, EntityZombieSheep.class,
                                FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieSheep::new))
                        .egg(0xE7E7E7, FeatureDefinitionFactory.ZOMBIE_COLOR)
                        .spawn(MobType.ZOMBIE_SHEEP)
                        .infects(EntitySheep.class)
                        .build())
        );
    }
}
