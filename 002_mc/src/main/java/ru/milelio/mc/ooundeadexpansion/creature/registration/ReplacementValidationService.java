/*
 * For each REPLACEMENT definition in the catalog, checks that both the Forge entity registry and
 * EntityList now map its ID to the definition's class, and throws IllegalStateException otherwise.
 * It must therefore run after registration.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ReplacementValidationService {
	private final EntityCatalog catalog;

	public ReplacementValidationService(final EntityCatalog catalog) {
		this.catalog = catalog;
	}

	public void validateAll() {
		for (final ZombieEntityDefinition<?> definition : catalog.getDefinitions()) {
			if (definition.getRegistrationType() == RegistrationType.REPLACEMENT) {
				validate(definition.getId(), definition.getEntityClass());
			}
		}
	}

	private static <T extends Entity> void validate(
			final ResourceLocation id,
			final Class<T> entityClass) {
		final EntityEntry entry = ForgeRegistries.ENTITIES.getValue(id);
		// The comparison is by class identity, so a subclass of the expected class still fails,
		// and so does a missing entry.
		if (entry == null || entry.getEntityClass() != entityClass) {
			throw new IllegalStateException(
					String.format("%s was not replaced by %s", id, entityClass.getName()));
		}

		// This check is reached only once the Forge entry matches, so the message reports what
		// EntityList returns for the ID.
		if (EntityList.getClass(id) != entityClass) {
			throw new IllegalStateException(
					String.format(
							"EntityList still resolves %s to %s",
							id,
							EntityList.getClass(id)));
		}
	}
}
