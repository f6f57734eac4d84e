/*
 * Builds the drowned turtle feature under the key "turtle". Entities are created through the
 * Oceanic Expanse zombie adapter, and the definition adds a spawn egg, spawn settings from
 * MobType.DROWNED_TURTLE, on-ground spawn placement and land reinforcement spawning. The
 * integration's turtle class is then attached through infectsOptional, and
 * FeatureDefinitionFactory.standard wraps the built definition.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.turtle;

import net.minecraft.entity.EntityLiving;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementSpawnPolicies;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEZombieEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OceanicExpanseIntegration;

/**
 * Registers the drowned turtle and its optional infection of Oceanic Expanse turtles.
 */
public final class ZombieTurtleFeatureModule extends ConfiguredZombieFeatureModule {

    public ZombieTurtleFeatureModule(OceanicExpanseIntegration oceanic, OEZombieEntityAdapter oceanicZombies) {
        // definition is a static helper because Java forbids using instance members in the
        // arguments to a super constructor call.
        super("turtle", definition(oceanic, oceanicZombies));
    }

    private static ZombieEntityDefinition<?> definition(OceanicExpanseIntegration oceanic,
            OEZombieEntityAdapter oceanicZombies) {
        ZombieEntityDefinition.Builder<EntityZombieTurtle> definition = FeatureDefinitionFactory
                .mod("drowned_turtle", 43, EntityZombieTurtle.class, oceanicZombies::createZombieTurtle)
                .egg(0x4A7B3F, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.DROWNED_TURTLE)
                .placement(EntityLiving.SpawnPlacementType.ON_GROUND)
                .reinforcement(ReinforcementSpawnPolicies.LAND);

        // The target class comes from the integration's entity adapter. The (source, target)
        // callback is empty, so only what infectsOptional itself does happens for each infection.
        FeatureDefinitionFactory.infectsOptional(definition, oceanic.getEntities().getTurtleClass(), (source, target) -> {
        });
        return FeatureDefinitionFactory.standard(definition.build());
    }
}
