/*
 * Registers the zombie ocelot as a standard mob definition with the number 36, a spawn egg,
 * spawning under MobType.ZOMBIE_OCELOT, and infection of EntityOcelot. Unlike the llama module, it
 * passes no state transfer to infects. Instances receive the shared RuntimeConfigService through
 * FeatureDefinitionFactory.configured.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.ocelot;

import net.minecraft.entity.passive.EntityOcelot;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;

/**
 * Registers zombie ocelot.
 */
public final class ZombieOcelotFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieOcelotFeatureModule(RuntimeConfigService runtimeConfig) {
        super("ocelot", FeatureDefinitionFactory.standard(FeatureDefinitionFactory.mod("zombie_ocelot", 36,
                EntityZombieOcelot.class, FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieOcelot::new))
                .egg(0xEFDE7D, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.ZOMBIE_OCELOT)
                .infects(EntityOcelot.class)
                .build()));
    }
}
