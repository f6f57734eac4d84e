/*
 * Builds this mod's zombie dolphin, zombie turtle and hostile glow squid, handing each constructor
 * only the adapters it uses. Plain OE dolphins and turtles are created through the entity adapter.
 * All adapters and the runtime config are fixed at construction;
 * OceanicExpanseIntegration.createZombieEntityAdapter builds this object from its own adapters.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;

/** Narrow factory for the zombie variants and their Oceanic Expanse originals. */
public final class OEZombieEntityAdapter {
    private final OEEntityAdapter entities;
    private final OESoundAdapter sounds;
    private final OEConfigAdapter config;
    private final OEParticleAdapter particles;
    private final RuntimeConfigService runtimeConfig;

    public OEZombieEntityAdapter(OEEntityAdapter entities, OESoundAdapter sounds, OEConfigAdapter config, OEParticleAdapter particles, RuntimeConfigService runtimeConfig) {
        this.entities = entities;
        this.sounds = sounds;
        this.config = config;
        this.particles = particles;
        this.runtimeConfig = runtimeConfig;
    }

    public EntityZombieDolphin createZombieDolphin(World world) { return new EntityZombieDolphin(world, runtimeConfig, entities, sounds); }
    public EntityZombieTurtle createZombieTurtle(World world) { return new EntityZombieTurtle(world, runtimeConfig, entities, sounds); }
    /**
     * The hostile glow squid gets the config and particle adapters but not the entity adapter,
     * unlike the dolphin and turtle variants.
     */
    public EntityHostileGlowSquid createHostileGlowSquid(World world) { return new EntityHostileGlowSquid(world, runtimeConfig, sounds, config, particles); }
    /**
     * Plain dolphins and turtles come straight from the entity adapter; the reflective one throws
     * IllegalStateException when the OE class or its World constructor was not found.
     */
    public EntityLiving createDolphin(World world) { return entities.createDolphin(world); }
    public EntityLiving createTurtle(World world) { return entities.createTurtle(world); }
}
