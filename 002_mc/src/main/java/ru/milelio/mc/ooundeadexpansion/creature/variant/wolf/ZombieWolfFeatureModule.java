/*
 * Registers the zombie wolf as the "wolf" feature, with a spawn egg, spawning under
 * MobType.ZOMBIE_WOLF and infection of vanilla wolves.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.wolf;

import net.minecraft.entity.passive.EntityWolf;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;

public final class ZombieWolfFeatureModule extends ConfiguredZombieFeatureModule {
    public ZombieWolfFeatureModule(RuntimeConfigService runtimeConfig) {
        // configured pairs runtimeConfig with EntityZombieWolf::new, matching its (World,
        // RuntimeConfigService) constructor.
        super("wolf", FeatureDefinitionFactory.standard(
                FeatureDefinitionFactory.mod("zombie_wolf", 40, EntityZombieWolf.class,
                        FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieWolf::new))
                        .egg(0xD7D3D3, FeatureDefinitionFactory.ZOMBIE_COLOR)
                        .spawn(MobType.ZOMBIE_WOLF)
                        .infects(EntityWolf.class)
                        .build()));
    }
}
