/*
 * Registers the zombie horse feature under the name zombie_horse. It replaces
 * minecraft:zombie_horse with EntityHostileZombieHorse, created through the runtime config. It
 * spawns as MobType.ZOMBIE_HORSE, lets horses, donkeys and mules be infected through the shared
 * HORSE state transfer, and uses the land reinforcement policy.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.horse;

import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMule;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.InfectionStateTransfers;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementSpawnPolicies;

public final class ZombieHorseFeatureModule extends ConfiguredZombieFeatureModule {
    public ZombieHorseFeatureModule(RuntimeConfigService runtimeConfig) {
        // The constructor reference matches EntityHostileZombieHorse's World and
        // RuntimeConfigService constructor. The same runtimeConfig is handed to configured, and
        // the builder chain is finished by build before standard wraps it.
        super("zombie_horse", FeatureDefinitionFactory.standard(FeatureDefinitionFactory.replacement(
                "minecraft:zombie_horse",
                -1,
                EntityHostileZombieHorse.class,
                FeatureDefinitionFactory.configured(runtimeConfig, EntityHostileZombieHorse::new))
                .spawn(MobType.ZOMBIE_HORSE)
                .infects(EntityHorse.class, InfectionStateTransfers.HORSE)
                .infects(EntityDonkey.class, InfectionStateTransfers.HORSE)
                .infects(EntityMule.class, InfectionStateTransfers.HORSE)
                .reinforcement(ReinforcementSpawnPolicies.LAND)
                .build()));
    }
}
