/*
 * Builds the entity catalog by collecting the definitions of every feature module that
 * ZombieFeatureModules.create returns for the given integrations and runtime config.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import java.util.ArrayList;
import java.util.List;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ZombieFeatureModule;
import ru.milelio.mc.ooundeadexpansion.creature.feature.ZombieFeatureModules;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

public final class EntityCatalogFactory {
	private EntityCatalogFactory() {
	}

	public static EntityCatalog create(
			final ModIntegrations integrations,
			final RuntimeConfigService runtimeConfig) {
		final List<ZombieEntityDefinition<?>> definitions = new ArrayList<>();
		// Definitions keep module order, and duplicate IDs across modules surface only when the
		// EntityCatalog constructor throws.
		for (final ZombieFeatureModule module :
				ZombieFeatureModules.create(integrations, runtimeConfig)) {
			definitions.addAll(module.getDefinitions());
		}
		return new EntityCatalog(definitions);
	}
}
