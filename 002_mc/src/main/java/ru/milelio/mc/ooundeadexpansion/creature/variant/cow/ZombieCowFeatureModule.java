/*
 * Registers the zombie cow feature under the key "cow". The definition names the entity
 * "zombie_cow" with number 33 and creates instances through the configured factory bound to the
 * runtime config service. It also sets the spawn egg 0x443626 over the shared zombie colour,
 * spawns the entity as MobType.ZOMBIE_COW and marks EntityCow as its infection target.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.cow;

import net.minecraft.entity.passive.EntityCow;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;

public final class ZombieCowFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieCowFeatureModule(RuntimeConfigService runtimeConfig) {
        super(
                "cow",
                FeatureDefinitionFactory.standard(FeatureDefinitionFactory.mod(
                        "zombie_cow",
                        33,
                        EntityZombieCow.class,
                        FeatureDefinitionFactory.configured(runtimeConfig, EntityZombieCow::new))
                        .egg(0x443626, FeatureDefinitionFactory.ZOMBIE_COLOR)
                        .spawn(MobType.ZOMBIE_COW)
                        .infects(EntityCow.class)
                        .build()));
    }
}
