package ru.milelio.mc.ooundeadexpansion.creature.feature;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.core.ModIdentity;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionStateTransfer;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementSpawnPolicies;

/**
 * Builds validated feature definitions without changing their canonical construction paths.
 */
public final class FeatureDefinitionFactory {

    public static final int ZOMBIE_COLOR = 7969893;

    private FeatureDefinitionFactory() {
    }

    /**
     * Creates a new mod-owned zombie definition.
     */
    public static <T extends Entity> ZombieEntityDefinition.Builder<T> mod(
            String name,
            int numericId,
            Class<T> entityClass,
            Function<World, T> factory
    ) {
        // Mod-owned ids are always namespaced under MOD_ID. They start with the LAND reinforcement
        // policy, so standard() accepts them as built here.
        return ZombieEntityDefinition.builder(new ResourceLocation(ModIdentity.MOD_ID, name), numericId, entityClass, factory)
                .reinforcement(ReinforcementSpawnPolicies.LAND);
    }

    /**
     * Creates a replacement for an existing entity.
     */
    public static <T extends Entity> ZombieEntityDefinition.Builder<T> replacement(
            String id,
            int numericId,
            Class<T> entityClass,
            Function<World, T> factory
    ) {
        // The id is parsed as given, so an id without a namespace prefix resolves to the minecraft
        // namespace. No reinforcement policy is set here, so standard() rejects the definition
        // unless one is added.
        return ZombieEntityDefinition.builder(new ResourceLocation(id), numericId, entityClass, factory)
                .replacement();
    }

    /**
     * Requires that the definition declares how its instances participate in reinforcement.
     */
    public static <T extends Entity> ZombieEntityDefinition<T> standard(ZombieEntityDefinition<T> definition) {
        // Throws rather than returning, so a definition without a reinforcement policy never
        // reaches the caller.
        if (!definition.getReinforcementSpawnPolicy().isPresent()) {
            throw new IllegalArgumentException("Feature definition must declare reinforcement: " + definition.getId());
        }
        return definition;
    }

    /**
     * Adds an infection only against an optionally present Minecraft or mod victim class.
     */
    public static void infectsOptional(ZombieEntityDefinition.Builder<?> definition, Class<?> victimClass,
                                       InfectionStateTransfer stateTransfer) {
        // A null class means the victim is absent, and the infection is skipped without error.
        // asSubclass throws ClassCastException for a class that is not an EntityLivingBase.
        if (victimClass != null) {
            definition.infects(victimClass.asSubclass(EntityLivingBase.class), stateTransfer);
        }
    }

    /**
     * Creates a world factory from the existing config-aware constructor path.
     */
    public static <T extends Entity> Function<World, T> configured(RuntimeConfigService runtimeConfig,
                                                                   BiFunction<World, RuntimeConfigService, T> factory) {
        // Every world gets an entity built with this same captured runtimeConfig instance.
        return world -> factory.apply(world, runtimeConfig);
    }
}
