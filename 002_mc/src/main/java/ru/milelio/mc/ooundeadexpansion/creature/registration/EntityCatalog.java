/*
 * Holds a fixed, validated list of zombie entity definitions: the constructor rejects duplicate
 * registry or numeric IDs, then keeps a read-only copy in the given order.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public final class EntityCatalog {
	private final List<ZombieEntityDefinition<?>> definitions;

	public EntityCatalog(final List<ZombieEntityDefinition<?>> definitions) {
		validate(definitions);
		// Because the list is copied after validation, later changes to the caller's list do not
		// reach the catalog.
		this.definitions = Collections.unmodifiableList(new ArrayList<>(definitions));
	}

	public List<ZombieEntityDefinition<?>> getDefinitions() {
		return definitions;
	}

	/**
	 * Stops at the first clash; for example, two definitions with numeric ID 5 give "Duplicate
	 * entity numeric ID: 5". An empty list passes.
	 */
	private static void validate(final List<ZombieEntityDefinition<?>> definitions) {
		final Set<ResourceLocation> ids = new HashSet<>();
		final Set<Integer> numericIds = new HashSet<>();

		for (final ZombieEntityDefinition<?> definition : definitions) {
			if (!ids.add(definition.getId())) {
				throw new IllegalArgumentException("Duplicate entity registry ID: " + definition.getId());
			}
			if (!numericIds.add(definition.getNumericId())) {
				throw new IllegalArgumentException(
						"Duplicate entity numeric ID: " + definition.getNumericId());
			}
		}
	}
}
