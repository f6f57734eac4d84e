/*
 * Registers the zombie panda feature under the name "panda" and builds its entity definition from
 * FutureMC adapters. The zombie is created through the panda zombie adapter's factory method
 * rather than a constructor reference, and it gets spawn rules for ZOMBIE_PANDA. It also receives
 * an optional infection link to the FutureMC panda class, with a state transfer built from the
 * same panda adapter.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.panda;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ConfiguredZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.FeatureDefinitionFactory;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.InfectionStateTransfers;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.FutureMcIntegration;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.PandaZombieEntityAdapter;

public final class ZombiePandaFeatureModule extends ConfiguredZombieFeatureModule {
    public ZombiePandaFeatureModule(FutureMcIntegration futureMc, PandaZombieEntityAdapter zombiePandas) {
        super("panda", definition(futureMc, zombiePandas));
    }


    private static ZombieEntityDefinition<?> definition(FutureMcIntegration futureMc, PandaZombieEntityAdapter zombiePandas) {
        ZombieEntityDefinition.Builder<EntityZombiePanda> definition = FeatureDefinitionFactory.mod("zombie_panda", 41, EntityZombiePanda.class, zombiePandas::createZombiePanda)
                .egg(0xE7E5DF, FeatureDefinitionFactory.ZOMBIE_COLOR)
                .spawn(MobType.ZOMBIE_PANDA);
        // Both the infected class and the state transfer come from futureMc.getPandas(), so the
        // infection link follows whatever that adapter provides.
        FeatureDefinitionFactory.infectsOptional(definition, futureMc.getPandas().getPandaClass(), InfectionStateTransfers.panda(futureMc.getPandas()));
        return FeatureDefinitionFactory.standard(definition.build());
    }
}
