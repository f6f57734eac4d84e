/*
 * Bundles the five OE adapters (entities, sounds, config, particles, spawns) and chooses their
 * implementations. discover uses the reflective adapters when the mod with id oe is loaded.
 * unavailable uses the Unavailable* singletons, the vanilla particle fallback and a spawn adapter
 * that does nothing, and withEntities keeps a given entity adapter with that same rest. Callers
 * read the adapters through getters or build an OEZombieEntityAdapter from them, and the private
 * constructor routes all creation through these factories.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;

/** Groups optional Oceanic Expanse ports. Each field is independently available. */
public final class OceanicExpanseIntegration {
    private static final String MOD_ID = "oe";

    private final OEEntityAdapter entities;
    private final OESoundAdapter sounds;
    private final OEConfigAdapter config;
    private final OEParticleAdapter particles;
    private final OESpawnAdapter spawns;

    private OceanicExpanseIntegration(OEEntityAdapter entities, OESoundAdapter sounds, OEConfigAdapter config,
            OEParticleAdapter particles, OESpawnAdapter spawns) {
        this.entities = entities;
        this.sounds = sounds;
        this.config = config;
        this.particles = particles;
        this.spawns = spawns;
    }

    public static OceanicExpanseIntegration discover(Logger log) {
        // Checking the loader first means no reflective lookup of OE classes happens when the mod
        // is absent.
        if (!Loader.isModLoaded(MOD_ID)) return unavailable();
        // The entity adapter is kept in a local so the spawn adapter can be given the glow squid
        // class it resolved, which is null if that class was not found.
        ReflectiveOEEntityAdapter entities = new ReflectiveOEEntityAdapter(log);
        return new OceanicExpanseIntegration(
                entities,
                new ReflectiveOESoundAdapter(log),
                new ReflectiveOEConfigAdapter(log),
                new ReflectiveOEParticleAdapter(log),
                new RegistryOESpawnAdapter(entities.getGlowSquidClass(), log));
    }

    public static OceanicExpanseIntegration unavailable() {
        return new OceanicExpanseIntegration(
                UnavailableOEEntityAdapter.INSTANCE,
                UnavailableOESoundAdapter.INSTANCE,
                UnavailableOEConfigAdapter.INSTANCE,
                FallbackOEParticleAdapter.INSTANCE,
                () -> {});
    }

    /**
     * Meant for cases where only entity lookups matter; every other port is the same as in
     * unavailable.
     */
    public static OceanicExpanseIntegration withEntities(OEEntityAdapter entities) {
        return new OceanicExpanseIntegration(
                entities,
                UnavailableOESoundAdapter.INSTANCE,
                UnavailableOEConfigAdapter.INSTANCE,
                FallbackOEParticleAdapter.INSTANCE,
                () -> {});
    }

    public OEEntityAdapter getEntities() { return entities; }
    public OESoundAdapter getSounds() { return sounds; }
    public OEConfigAdapter getConfig() { return config; }
    public OEParticleAdapter getParticles() { return particles; }
    public OESpawnAdapter getSpawns() { return spawns; }

    public OEZombieEntityAdapter createZombieEntityAdapter(RuntimeConfigService runtimeConfig) {
        return new OEZombieEntityAdapter(entities, sounds, config, particles, runtimeConfig);
    }
}
