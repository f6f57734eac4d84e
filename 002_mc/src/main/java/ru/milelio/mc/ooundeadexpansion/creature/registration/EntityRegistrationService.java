/*
 * Registers each catalog definition with Forge in three steps: an entity entry with tracking and
 * an optional egg, then an optional spawn placement, then natural spawning driven by the runtime
 * spawn settings for its mob type. BiomeResolver turns the configured biome names into biomes.
 * Definitions without a mob type get no spawn entry.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.config.runtime.SpawnSettings;

public final class EntityRegistrationService {
	private final EntityCatalog catalog;
	private final BiomeResolver biomeResolver;
	private final RuntimeConfigService runtimeConfig;

	public EntityRegistrationService(
			final EntityCatalog catalog,
			final BiomeResolver biomeResolver,
			final RuntimeConfigService runtimeConfig) {
		this.catalog = catalog;
		this.biomeResolver = biomeResolver;
		this.runtimeConfig = runtimeConfig;
	}

	public void registerAll() {
		for (final ZombieEntityDefinition<?> definition : catalog.getDefinitions()) {
			register(definition);
		}
	}

	private <T extends Entity> void register(final ZombieEntityDefinition<T> definition) {
		registerDefinition(definition);

		// asSubclass throws ClassCastException when the entity class does not extend EntityLiving,
		// so placement and mob type work only for living entities.
		definition.getSpawnPlacement().ifPresent(placement -> EntitySpawnPlacementRegistry
				.setPlacementType(
						definition.getEntityClass().asSubclass(EntityLiving.class),
						placement));

		// Spawn settings are read from runtimeConfig.get() at this call, so the config in effect
		// when registerAll runs decides spawning.
		definition.getMobType()
				.ifPresent(mobType -> registerSpawn(
						definition.getEntityClass().asSubclass(EntityLiving.class),
						runtimeConfig.get().getSpawnSettings(mobType)));
	}

	private static <T extends Entity> void registerDefinition(final ZombieEntityDefinition<T> definition) {
		final TrackingPolicy tracking = definition.getTrackingPolicy();
		// Tracking values come straight from the definition's policy, which is
		// TrackingPolicy.STANDARD unless the builder set another.
		final EntityEntryBuilder<T> builder = EntityEntryBuilder.create()
				.entity(definition.getEntityClass())
				.factory(definition.getFactory())
				.id(definition.getId(), definition.getNumericId())
				.name(definition.getName())
				.tracker(
						tracking.getRange(),
						tracking.getUpdateFrequency(),
						tracking.sendsVelocityUpdates());
		definition.getEggColors().ifPresent(colors -> builder.egg(colors.getPrimary(),
				colors.getSecondary()));
		ForgeRegistries.ENTITIES.register(builder.build());
	}

	private void registerSpawn(
			final Class<? extends EntityLiving> entityClass,
			final SpawnSettings settings) {
		if (!settings.isEnabled()) {
			return;
		}

		// Returns without a spawn entry when spawning is disabled or when no configured name
		// resolved to a biome, for example a list holding only unknown names.
		final Biome[] biomes = biomeResolver.resolve(settings.getBiomes());
		if (biomes.length <= 0) {
			return;
		}

		// Every spawn entry uses the MONSTER creature type.
		EntityRegistry.addSpawn(
				entityClass,
				settings.getWeight(),
				settings.getMinGroupSize(),
				settings.getMaxGroupSize(),
				EnumCreatureType.MONSTER,
				biomes);
	}
}
