/*
 * Registers the zombie pig feature under the name "pig". Its definition builds EntityZombiePig
 * through the runtime-config-aware factory, attaches egg colours and ZOMBIE_PIG spawn rules, and
 * names vanilla EntityPig as the mob it infects. The built definition is then wrapped by
 * FeatureDefinitionFactory.standard.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.pig;

import net.minecraft.entity.passive.EntityPig;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;

public final class ZombiePigFeatureModule extends ConfiguredZombieFeatureModule {
    public ZombiePigFeatureModule(RuntimeConfigService runtimeConfig) {
        super("pig", build(runtimeConfig));
    }


    private static ZombieEntityDefinition<?> build(RuntimeConfigService runtimeConfig) {
        return FeatureDefinitionFactory.standard(FeatureDefinitionFactory.mod("zombie_pig", 37, EntityZombiePig.class, FeatureDefinitionFactory.configured(runtimeConfig, EntityZombiePig::new))
                .egg(0xF0A5A2, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.ZOMBIE_PIG)
                .infects(EntityPig.class)
                .build());
    }
}
