/*
 * Registers the drowned dolphin feature under the key "dolphin" and builds its definition in one
 * static helper. Entities come from the Oceanic Expanse zombie adapter and spawn in water as
 * MobType.DROWNED_DOLPHIN, and they may infect the integration's dolphin class. Their
 * reinforcement rule joins the aquatic placement policy with the configured dolphin height range.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin;

import net.minecraft.entity.EntityLiving;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementSpawnPolicies;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEZombieEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OceanicExpanseIntegration;

public final class ZombieDolphinFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieDolphinFeatureModule(
            OceanicExpanseIntegration oceanic, OEZombieEntityAdapter oceanicZombies, RuntimeConfigService runtimeConfig) {
        super("dolphin", definition(oceanic, oceanicZombies, runtimeConfig));
    }

    private static ZombieEntityDefinition<?> definition(
            OceanicExpanseIntegration oceanic, OEZombieEntityAdapter oceanicZombies, RuntimeConfigService runtimeConfig) {
        ZombieEntityDefinition.Builder<EntityZombieDolphin> definition = FeatureDefinitionFactory.mod(
                        "drowned_dolphin",
                        42,
                        EntityZombieDolphin.class,
                        oceanicZombies::createZombieDolphin)
                .egg(0x2A4F6E, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.DROWNED_DOLPHIN)
                .placement(EntityLiving.SpawnPlacementType.IN_WATER);
        // The infection target class comes from the integration and is passed through
        // infectsOptional with an empty callback.
        FeatureDefinitionFactory.infectsOptional(definition, oceanic.getEntities().getDolphinClass(), (source, target) -> {
        });
        return FeatureDefinitionFactory.standard(definition
                .reinforcement((world, entity, pos) ->
                        ReinforcementSpawnPolicies.AQUATIC.isValid(world, entity, pos)
                                && runtimeConfig
                                        .get()
                                        .getDolphin()
                                        .getSpawnHeight()
                                        .contains(pos.func_177956_o()))
                .build());
    }
}
