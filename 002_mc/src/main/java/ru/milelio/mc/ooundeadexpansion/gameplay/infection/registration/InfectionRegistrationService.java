/*
 * Builds infection rules from the entity catalog: registerAll pairs each zombie definition with
 * each of its infection sources and hands one ConfiguredInfectionRule per pair to the registry.
 * Each rule names the victim class, spawns the zombie through the definition's factory, drops the
 * victim's equipment through EquipmentDropHelper, and copies state using the common transfer
 * composed with the source's own.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.registration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalog;
import ru.milelio.mc.ooundeadexpansion.creature.registration.InfectionSourceDefinition;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ConfiguredInfectionRule;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.InfectionStateTransfers;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.equipment.EquipmentDropHelper;

public final class InfectionRegistrationService {
    private final InfectionRegistry registry;
    private final EntityCatalog catalog;

    public InfectionRegistrationService(InfectionRegistry registry, EntityCatalog catalog) {
        this.registry = registry;
        this.catalog = catalog;
    }

    public void registerAll() {
        // A definition with no infection sources adds no rules, and each further call of
        // registerAll passes a new rule per pair to registry.register again.
        for (ZombieEntityDefinition<?> definition : catalog.getDefinitions()) {
            for (InfectionSourceDefinition source : definition.getInfectionSources()) {
                register(definition, source);
            }
        }
    }

    /**
     * The type parameter T binds the definition to its factory's entity type, so the factory's
     * result can be cast in the lambda.
     */
    private <T extends Entity> void register(
            ZombieEntityDefinition<T> definition,
            InfectionSourceDefinition source) {
        registry.register(new ConfiguredInfectionRule(
                source.getVictimClass(),
                world -> (EntityLiving) definition.getFactory().apply(world),
                (victim, target) -> EquipmentDropHelper.dropInfectionEquipment(victim),
                InfectionStateTransfers.COMMON.andThen(source.getStateTransfer())
        ));
    }
}
