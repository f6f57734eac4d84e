/*
 * Registers the glow squid as a configured zombie feature: a replacement entity under
 * oe:glow_squid built by the oceanic adapter, with tracking, a spawn egg, water spawning under the
 * GLOW_SQUID mob type, and infection of vanilla squids. Reinforcements appear only where the
 * aquatic policy accepts the position and its Y lies in the same configured height range that the
 * entity's own spawn check uses.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntitySquid;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.TrackingPolicy;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementSpawnPolicies;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEZombieEntityAdapter;

public final class ZombieGlowSquidFeatureModule extends ConfiguredZombieFeatureModule {
    public ZombieGlowSquidFeatureModule(
            OEZombieEntityAdapter oceanicZombies,
            RuntimeConfigService runtimeConfig
    ) {
        super(
                "glow_squid",
                FeatureDefinitionFactory.standard(FeatureDefinitionFactory.replacement(
                        "oe:glow_squid",
                        1,
                        EntityHostileGlowSquid.class,
                        oceanicZombies::createHostileGlowSquid
                )
                        .tracking(new TrackingPolicy(100, 1, true))
                        .egg(0x223B4D, 0x80FFBF)
                        .spawn(MobType.GLOW_SQUID)
                        .placement(EntityLiving.SpawnPlacementType.IN_WATER)
                        .infects(EntitySquid.class)
                        .reinforcement((world, entity, pos) -> ReinforcementSpawnPolicies.AQUATIC.isValid(world, entity, pos)
                                && runtimeConfig.get().getGlowSquidSpawnHeight().contains(pos.func_177956_o()))
                        .build())
        );
    }
}
