/*
 * Registers the frozen polar bear feature under the name "polar_bear", with the entity name
 * "frozen_polar_bear". It builds EntityZombiePolarBear through the runtime-config-aware factory,
 * adds egg colours and FROZEN_POLAR_BEAR spawn rules, and names vanilla EntityPolarBear as the mob
 * it infects. The finished definition is then wrapped by FeatureDefinitionFactory.standard.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.polar_bear;

import net.minecraft.entity.monster.EntityPolarBear;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;

public final class ZombiePolarBearFeatureModule extends ConfiguredZombieFeatureModule {
    public ZombiePolarBearFeatureModule(RuntimeConfigService runtimeConfig) {
        super("polar_bear", build(runtimeConfig));
    }


    private static ZombieEntityDefinition<?> build(RuntimeConfigService runtimeConfig) {
        return FeatureDefinitionFactory.standard(FeatureDefinitionFactory.mod("frozen_polar_bear", 38, EntityZombiePolarBear.class, FeatureDefinitionFactory.configured(runtimeConfig, EntityZombiePolarBear::new))
                .egg(0xF2F2DC, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.FROZEN_POLAR_BEAR)
                .infects(EntityPolarBear.class)
                .build());
    }
}
