/*
 * Describes one zombie entity: its IDs, class and world factory, plus optional registration,
 * tracking, egg, spawning, reinforcement and infection settings. Instances come only from the
 * nested Builder. The builder takes the four required values up front, offers chained setters for
 * the rest, and copies everything into the definition in build. Optional parts that were never set
 * stay null and are returned as empty Optionals.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionStateTransfer;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementSpawnPolicy;

public final class ZombieEntityDefinition<T extends Entity> {
	private final ResourceLocation id;
	private final int numericId;
	private final String name;
	private final Class<T> entityClass;
	private final Function<World, T> factory;
	private final RegistrationType registrationType;
	private final TrackingPolicy trackingPolicy;
	private final EggColors eggColors;
	private final MobType mobType;
	private final EntityLiving.SpawnPlacementType spawnPlacement;
	private final ReinforcementSpawnPolicy reinforcementSpawnPolicy;
	private final List<InfectionSourceDefinition> infectionSources;

	private ZombieEntityDefinition(final Builder<T> builder) {
		this.id = builder.id;
		this.numericId = builder.numericId;
		this.name = builder.name;
		this.entityClass = builder.entityClass;
		this.factory = builder.factory;
		this.registrationType = builder.registrationType;
		this.trackingPolicy = builder.trackingPolicy;
		this.eggColors = builder.eggColors;
		this.mobType = builder.mobType;
		this.spawnPlacement = builder.spawnPlacement;
		this.reinforcementSpawnPolicy = builder.reinforcementSpawnPolicy;
		// The list is copied so that later infects calls on the same builder do not change a
		// definition already built; callers receive a read-only view.
		this.infectionSources = Collections.unmodifiableList(new ArrayList<>(builder.infectionSources));
	}

	/**
	 * The required values are set only here, and the builder has no method that changes them; the
	 * name is derived from id.
	 */
	public static <T extends Entity> Builder<T> builder(
			final ResourceLocation id,
			final int numericId,
			final Class<T> entityClass,
			final Function<World, T> factory) {
		return new Builder<>(id, numericId, entityClass, factory);
	}

	public ResourceLocation getId() {
		return id;
	}

	public int getNumericId() {
		return numericId;
	}

	public String getName() {
		return name;
	}

	public Class<T> getEntityClass() {
		return entityClass;
	}

	public Function<World, T> getFactory() {
		return factory;
	}

	public RegistrationType getRegistrationType() {
		return registrationType;
	}

	public TrackingPolicy getTrackingPolicy() {
		return trackingPolicy;
	}

	/**
	 * The optional getters wrap a null field, meaning its setter was never called, as an empty
	 * Optional; EntityRegistrationService then skips the matching registration step.
	 */
	public Optional<EggColors> getEggColors() {
		return Optional.ofNullable(eggColors);
	}

	public Optional<MobType> getMobType() {
		return Optional.ofNullable(mobType);
	}

	public Optional<EntityLiving.SpawnPlacementType> getSpawnPlacement() {
		return Optional.ofNullable(spawnPlacement);
	}

	public Optional<ReinforcementSpawnPolicy> getReinforcementSpawnPolicy() {
		return Optional.ofNullable(reinforcementSpawnPolicy);
	}

	public List<InfectionSourceDefinition> getInfectionSources() {
		return infectionSources;
	}

	public static final class Builder<T extends Entity> {
		private final ResourceLocation id;
		private final int numericId;
		private final Class<T> entityClass;
		private final Function<World, T> factory;
		private String name;
		/**
		 * Defaults make a new mod entity with TrackingPolicy.STANDARD unless replacement or
		 * tracking is called.
		 */
		private RegistrationType registrationType = RegistrationType.MOD_ENTITY;
		private TrackingPolicy trackingPolicy = TrackingPolicy.STANDARD;
		private EggColors eggColors;
		private MobType mobType;
		private EntityLiving.SpawnPlacementType spawnPlacement;
		private ReinforcementSpawnPolicy reinforcementSpawnPolicy;
		private final List<InfectionSourceDefinition> infectionSources = new ArrayList<>();

		private Builder(
				final ResourceLocation id,
				final int numericId,
				final Class<T> entityClass,
				final Function<World, T> factory) {
			this.id = id;
			this.numericId = numericId;
			// The name comes from id.func_110623_a(), and no builder method changes it.
			this.name = id.func_110623_a();
			this.entityClass = entityClass;
			this.factory = factory;
		}

		/**
		 * Marks the definition so that ReplacementValidationService checks the ID now resolves to
		 * this class; otherwise the type stays MOD_ENTITY.
		 */
		public Builder<T> replacement() {
			this.registrationType = RegistrationType.REPLACEMENT;
			return this;
		}

		public Builder<T> tracking(final TrackingPolicy value) {
			this.trackingPolicy = value;
			return this;
		}

		/**
		 * Value setters overwrite earlier calls, so calling egg twice keeps only the last pair of
		 * colors.
		 */
		public Builder<T> egg(final int primary, final int secondary) {
			this.eggColors = new EggColors(primary, secondary);
			return this;
		}

		/**
		 * Without a mob type no natural spawn entry is registered, whatever the spawn config says.
		 */
		public Builder<T> spawn(final MobType value) {
			this.mobType = value;
			return this;
		}

		public Builder<T> placement(final EntityLiving.SpawnPlacementType value) {
			this.spawnPlacement = value;
			return this;
		}

		public Builder<T> reinforcement(final ReinforcementSpawnPolicy value) {
			this.reinforcementSpawnPolicy = value;
			return this;
		}

		/**
		 * Records the victim class with a transfer that does nothing; infects(X.class) behaves
		 * like infects(X.class, (zombie, victim) -> {}).
		 */
		public Builder<T> infects(final Class<? extends EntityLivingBase> victimClass) {
			return infects(victimClass, (zombie, victim) -> {
			});
		}

		public Builder<T> infects(
				final Class<? extends EntityLivingBase> victimClass,
				final InfectionStateTransfer stateTransfer) {
			// Sources accumulate in call order, and the same victim class can be added more than
			// once because nothing here checks for repeats.
			infectionSources.add(new InfectionSourceDefinition(victimClass, stateTransfer));
			return this;
		}

		/**
		 * build can be called repeatedly; each call makes an independent definition with its own
		 * copy of the infection sources.
		 */
		public ZombieEntityDefinition<T> build() {
			return new ZombieEntityDefinition<>(this);
		}
	}
}
