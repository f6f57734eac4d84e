/*
 * Builds EntityZombiePanda instances from panda adapters and runtime config fixed at construction,
 * so creating an entity needs only the world. FutureMcIntegration creates this factory, and each
 * createZombiePanda call returns a new entity that shares the same three collaborators.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.EntityZombiePanda;

public final class PandaZombieEntityAdapter {
    private final PandaEntityAdapter pandas;
    private final PandaSoundAdapter sounds;
    private final RuntimeConfigService runtimeConfig;

    public PandaZombieEntityAdapter(PandaEntityAdapter pandas, PandaSoundAdapter sounds,
                                    RuntimeConfigService runtimeConfig) {
        this.pandas = pandas;
        this.sounds = sounds;
        this.runtimeConfig = runtimeConfig;
    }

    public EntityZombiePanda createZombiePanda(World world) {
        return new EntityZombiePanda(world, this.runtimeConfig, this.pandas, this.sounds);
    }
}
