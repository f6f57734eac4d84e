/*
 * Binds six string keys in the IOC container to FactoryStrategy instances wrapping command
 * constructor references. The commands cover world join, knockback and living-update handling, and
 * callers resolve each one by key. registerDependencies has to run before any of these keys is
 * resolved, because nothing else in this class binds them.
 */
package ru.milelio.mc.ooundeadexpansion.runtime;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.FactoryStrategy;
import ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world.HandleEntityJoinWorldAnimalAvoidanceCommand;
import ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world.HandleEntityJoinWorldGlowSquidCommand;
import ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world.HandleEntityJoinWorldMountRuleCommand;
import ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world.HandleEntityJoinWorldTargetingCommand;
import ru.milelio.mc.ooundeadexpansion.runtime.living_knockback.HandleLivingKnockBackCommand;
import ru.milelio.mc.ooundeadexpansion.runtime.living_update.HandleOnLivingUpdateTargetCleanupCommand;

public final class RuntimeBootstrap {
    public static final String HANDLE_ON_ENTITY_JOIN_WORLD_MOUNT_RULE =
            "handle-entity-join-world-mount-rule";
    public static final String HANDLE_ON_ENTITY_JOIN_WORLD_ANIMAL_AVOIDANCE =
            "handle-entity-join-world-animal-avoidance";
    public static final String HANDLE_ON_ENTITY_JOIN_WORLD_TARGETING =
            "handle-entity-join-world-targeting";
    /**
     * The key string does not follow the constant's name here: it ends in "glow-squid" without
     * "combat", so anything resolving by the literal string must use that value.
     */
    public static final String HANDLE_ON_ENTITY_JOIN_WORLD_GLOW_SQUID_COMBAT =
            "handle-entity-join-world-glow-squid";
    public static final String HANDLE_LIVING_KNOCKBACK =
            "handle-living-knockback";
    public static final String HANDLE_ON_LIVING_UPDATE_TARGET_CLEANUP =
            "handle-living-update-target-cleanup";

    private RuntimeBootstrap() {
    }

    /**
     * Each of the four join-world constructors shown takes Object... and throws
     * IllegalArgumentException unless it gets exactly one EntityJoinWorldEvent, so resolving any
     * of those keys must pass the event as the single argument.
     */
    public static void registerDependencies() {
        IOC.register(HANDLE_ON_ENTITY_JOIN_WORLD_MOUNT_RULE,
                new FactoryStrategy(HandleEntityJoinWorldMountRuleCommand::new));
        IOC.register(HANDLE_ON_ENTITY_JOIN_WORLD_ANIMAL_AVOIDANCE,
                new FactoryStrategy(HandleEntityJoinWorldAnimalAvoidanceCommand::new));
        IOC.register(HANDLE_ON_ENTITY_JOIN_WORLD_TARGETING,
                new FactoryStrategy(HandleEntityJoinWorldTargetingCommand::new));
        IOC.register(HANDLE_ON_ENTITY_JOIN_WORLD_GLOW_SQUID_COMBAT,
                new FactoryStrategy(HandleEntityJoinWorldGlowSquidCommand::new));
        IOC.register(HANDLE_LIVING_KNOCKBACK,
                new FactoryStrategy(HandleLivingKnockBackCommand::new));
        IOC.register(HANDLE_ON_LIVING_UPDATE_TARGET_CLEANUP,
                new FactoryStrategy(HandleOnLivingUpdateTargetCleanupCommand::new));
    }
}
