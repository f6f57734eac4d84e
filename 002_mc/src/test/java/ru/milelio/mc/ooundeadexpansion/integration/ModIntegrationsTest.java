/*
 * Checks ModIntegrations.discover in three setups: both optional mods present, neither loaded, and
 * both reported loaded while their classes are absent. A logger per instance writes warnings and
 * errors into logged, so each test can require silence or look for the names of the classes that
 * failed to load. The third setup runs Fallbacks.discoverLoaded inside a separate class loader
 * that refuses the optional mods' packages, so discovery meets real ClassNotFoundExceptions.
 * Fallbacks.check holds the fallback assertions shared by the second and third setups.
 */
package ru.milelio.mc.ooundeadexpansion.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.stream.Stream;

import com.sirsquidly.oe.Main;
import com.sirsquidly.oe.entity.EntityGlowSquid;
import com.sirsquidly.oe.entity.EntityTurtle;
import com.sirsquidly.oe.init.OESounds;
import com.sirsquidly.oe.util.handlers.ConfigHandler;

import net.minecraft.entity.EntityLiving;
import net.minecraft.init.SoundEvents;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.bootstrap.OOUEMod;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.PandaEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OceanicExpanseIntegration;

import thedarkcolour.futuremc.entity.panda.EntityPanda;
import thedarkcolour.futuremc.registry.FSounds;

/** Discovery of the optional mods' APIs by reflection, and the fallbacks. */
class ModIntegrationsTest {
    /**
     * Shared by every logger log() builds for this instance. JUnit creates a new instance per test
     * method by default, so each test starts with an empty writer.
     */
    private final StringWriter logged = new StringWriter();

    /** A logger as OOUEMod passes it, whose warnings and errors land in {@link #logged}. */
    private Logger log() {
        // Naming the logger and the appender after this instance keeps different tests' appenders
        // apart. The cast needs Log4j Core as the logging implementation.
        org.apache.logging.log4j.core.Logger log = (org.apache.logging.log4j.core.Logger) LogManager.getLogger(toString());
        Appender appender = WriterAppender.newBuilder().setName(toString()).setTarget(logged).build();
        appender.start();
        log.addAppender(appender);
        // The WARN level drops info and debug lines, and turning additivity off keeps messages
        // from also reaching parent loggers. As a result, logged holds only what discovery warns
        // about.
        log.setLevel(Level.WARN);
        log.setAdditive(false);
        return log;
    }

    @Test
    void withBothModsEveryAdapterReachesTheirApi() {
        TestHost.start("server", TestHost.OE, TestHost.FUTURE_MC);
        World world = TestHost.world(EnumDifficulty.NORMAL);
        ModIntegrations found = ModIntegrations.discover(log());
        // Discovery with both mods present must log nothing at all.
        assertEquals("", logged.toString());

        OceanicExpanseIntegration oe = found.getOceanicExpanse();
        assertTrue(oe.getEntities().isAvailable());
        assertInstanceOf(EntityTurtle.class, oe.getEntities().createTurtle(world));
        assertTrue(oe.getEntities().isGlowSquid(new EntityGlowSquid(world)));
        assertSame(OESounds.ENTITY_DOLPHIN_HURT, oe.getSounds().getDolphinHurt());
        assertSame(OESounds.ENTITY_TURTLE_BABY_STEP, oe.getSounds().getTurtleStep(true));
        // The flag is flipped on the mod's live config to show that the adapter reads the current
        // value, and it is set back to true afterwards.
        ConfigHandler.vanillaTweak.squidFlop = false;
        try {
            assertFalse(oe.getConfig().isSquidFlopEnabled());
        } finally {
            ConfigHandler.vanillaTweak.squidFlop = true;
        }
        // One call to spawnGlowInk must raise the mod proxy's counter by exactly one, even with a
        // last argument of 5.
        int particles = Main.proxy.particlesSpawned;
        oe.getParticles().spawnGlowInk(world, 0, 64, 0, 0, 0, 0, 5);
        assertEquals(particles + 1, Main.proxy.particlesSpawned);

        PandaEntityAdapter pandas = found.getFutureMc().getPandas();
        assertTrue(pandas.isAvailable());
        EntityLiving panda = pandas.createPanda(world);
        // Genes are passed as lower-case names and must map to the matching PandaType constants
        // for the main and hidden gene.
        pandas.setGenes(panda, "brown", "weak");
        assertEquals(List.of(EntityPanda.PandaType.BROWN, EntityPanda.PandaType.WEAK),
            List.of(((EntityPanda) panda).getMainGene(), ((EntityPanda) panda).getHiddenGene()));
        assertSame(FSounds.PANDA_BITE, found.getFutureMc().getSounds().getBite());
    }

    @Test
    void withoutTheModsTheFallbacksServeAndAMissingApiIsNamed() throws Throwable {
        TestHost.start("server");
        Logger log = log();
        // In a host without the mods, discovery must fall back everywhere without logging, because
        // it does not try the lookups at all.
        Fallbacks.check(ModIntegrations.discover(log));
        assertEquals("", logged.toString(), "mods not loaded are not looked up");

        // The mods reported loaded, but none of the classes the adapters look up is there.
        URL[] classPath = Stream.of(getClass(), OOUEMod.class, Loader.class, com.google.common.base.Predicate.class)
            .map(type -> type.getProtectionDomain().getCodeSource().getLocation()).distinct().toArray(URL[]::new);
        // The parent is the platform loader, so the test, mod, Forge Loader and Guava classes are
        // loaded afresh here, each with its own static state.
        try (URLClassLoader withoutApi = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Refusing the optional mods' packages makes every adapter lookup fail, just as it
                // would if the mods were absent.
                if (name.startsWith("com.sirsquidly.") || name.startsWith("thedarkcolour.")) {
                    throw new ClassNotFoundException(name);
                }
                // Logging, JUnit and opentest4j classes come from the test's own loader. That way,
                // the Logger passed in and the assertion errors thrown back are the same types on
                // both sides, and getDeclaredMethod can match discoverLoaded against this Logger
                // class.
                if (Stream.of("org.apache.logging.", "org.junit.", "org.opentest4j.").anyMatch(name::startsWith)) {
                    return ModIntegrationsTest.class.getClassLoader().loadClass(name);
                }
                return super.loadClass(name, resolve);
            }
        }) {
            // The call goes to the isolated copy of Fallbacks. An assertion failure inside it
            // arrives wrapped, and the catch rethrows the cause so the test reports the real
            // failure.
            withoutApi.loadClass(Fallbacks.class.getName()).getDeclaredMethod("discoverLoaded", Logger.class).invoke(null, log);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Each class the adapters tried to load must be named in the logged warnings.
        for (String missing : new String[] {"com.sirsquidly.oe.entity.EntityDolphin", "com.sirsquidly.oe.entity.EntityTurtle",
                "com.sirsquidly.oe.entity.EntityGlowSquid", "com.sirsquidly.oe.init.OESounds",
                "com.sirsquidly.oe.util.handlers.ConfigHandler", "com.sirsquidly.oe.Main",
                "thedarkcolour.futuremc.entity.panda.EntityPanda", "thedarkcolour.futuremc.registry.FSounds"}) {
            assertTrue(logged.toString().contains(missing), missing);
        }
    }

    /** Loaded apart, so the host without the optional mods' classes never needs them to verify it. */
    public static final class Fallbacks {
        /** Runs in a host whose class path lacks the optional mods' classes. */
        public static void discoverLoaded(Logger log) {
            // Marks both mods as loaded in this loader's own copy of Loader, so discovery attempts
            // the lookups, and they then fail.
            Loader.setLoadedMods(List.of("oe", "futuremc"));
            check(ModIntegrations.discover(log));
        }

        /**
         * Shared by both fallback setups. Nothing is available, both sounds fall back to the same
         * vanilla sound event, and the config adapter reports true, 60 and 5 for inking, particle
         * amount and blindness length.
         */
        static void check(ModIntegrations found) {
            OceanicExpanseIntegration oe = found.getOceanicExpanse();
            assertFalse(oe.getEntities().isAvailable() || found.getFutureMc().getPandas().isAvailable());
            assertSame(SoundEvents.field_187591_cB, oe.getSounds().getDolphinHurt());
            assertSame(SoundEvents.field_187591_cB, found.getFutureMc().getSounds().getBite());
            assertEquals(List.of(true, 60, 5), List.of(oe.getConfig().isSquidInkingEnabled(),
                oe.getConfig().getSquidParticleAmount(), oe.getConfig().getInkBlindnessLength()));
        }
    }
}
