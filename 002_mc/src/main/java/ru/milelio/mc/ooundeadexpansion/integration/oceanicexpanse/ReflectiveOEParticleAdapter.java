/*
 * Spawns glow-ink particles through the OE proxy's spawnParticle method, which the constructor
 * finds by reflection once. It hands off to FallbackOEParticleAdapter when the proxy or method was
 * not found or when a call fails. Only the first failed invocation is logged, tracked by the
 * invocationFailureLogged flag; later failures fall back without a message.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.world.World;

import org.apache.logging.log4j.Logger;

/** Uses Oceanic Expanse's particle proxy; falls back to vanilla particles if unavailable. */
public final class ReflectiveOEParticleAdapter implements OEParticleAdapter {
    private static final String MAIN_CLASS = "com.sirsquidly.oe.Main";

    private final Object proxy;
    private final Method spawnParticle;
    private final Logger log;
    private boolean invocationFailureLogged;

    public ReflectiveOEParticleAdapter(Logger log) {
        Object loadedProxy = null;
        Method loadedMethod = null;
        try {
            Class<?> mainClass = Class.forName(MAIN_CLASS);
            loadedProxy = mainClass.getField("proxy").get(null);
            loadedMethod = loadedProxy.getClass().getMethod(
                    "spawnParticle", int.class, World.class, double.class, double.class, double.class,
                    double.class, double.class, double.class, int[].class);
        } catch (RuntimeException | ReflectiveOperationException e) {
            log.warn("Oceanic Expanse particle API is unavailable; vanilla particles will be used", e);
        }
        this.proxy = loadedProxy;
        this.spawnParticle = loadedMethod;
        this.log = log;
    }

    @Override
    public void spawnGlowInk(World world, double x, double y, double z, double motionX, double motionY, double motionZ, int size) {
        if (proxy != null && spawnParticle != null) {
            try {
                // The arguments are boxed into the varargs of Method.invoke; the int array carries
                // size followed by three fixed values, matching the int[] parameter in the
                // looked-up signature.
                spawnParticle.invoke(proxy, 2, world, x, y, z, motionX, motionY, motionZ,
                        new int[]{size, 128, 255, 192});
                return;
            } catch (InvocationTargetException | IllegalAccessException e) {
                if (!invocationFailureLogged) {
                    log.warn("Oceanic Expanse particle invocation failed; vanilla fallback enabled", e);
                    invocationFailureLogged = true;
                }
            }
        }
        FallbackOEParticleAdapter.INSTANCE.spawnGlowInk(world, x, y, z, motionX, motionY, motionZ, size);
    }
}
