/*
 * Picks between reflective and disabled Future MC panda adapters and hands them to the
 * zombie-panda factory. discover asks the mod loader for the mod id and builds the reflective
 * adapters only when it is loaded. Those adapters can still fail on their own and log the failure.
 * Otherwise both slots hold the shared disabled instances. withPandas pairs a supplied entity
 * adapter with the fallback sounds.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;

public final class FutureMcIntegration {
    private static final String MOD_ID = "futuremc";

    private final PandaEntityAdapter pandas;
    private final PandaSoundAdapter sounds;

    private FutureMcIntegration(PandaEntityAdapter pandas, PandaSoundAdapter sounds) {
        this.pandas = pandas;
        this.sounds = sounds;
    }

    public static FutureMcIntegration discover(Logger log) {
        return !Loader.isModLoaded(MOD_ID)
                ? unavailable()
                : new FutureMcIntegration(
                        new ReflectivePandaEntityAdapter(log),
                        new ReflectivePandaSoundAdapter(log)
                );
    }

    public static FutureMcIntegration unavailable() {
        return new FutureMcIntegration(UnavailablePandaEntityAdapter.INSTANCE, UnavailablePandaSoundAdapter.INSTANCE);
    }

    public static FutureMcIntegration withPandas(PandaEntityAdapter pandas) {
        return new FutureMcIntegration(pandas, UnavailablePandaSoundAdapter.INSTANCE);
    }

    public PandaEntityAdapter getPandas() {
        return pandas;
    }

    public PandaSoundAdapter getSounds() {
        return sounds;
    }

    /**
     * Each call builds a new factory that shares this integration's two adapters together with the
     * given runtime config.
     */
    public PandaZombieEntityAdapter createZombiePandaAdapter(RuntimeConfigService runtimeConfig) {
        return new PandaZombieEntityAdapter(this.pandas, this.sounds, runtimeConfig);
    }
}
