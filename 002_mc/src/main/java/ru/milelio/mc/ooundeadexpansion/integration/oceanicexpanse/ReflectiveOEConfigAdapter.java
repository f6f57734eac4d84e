/*
 * Reads four OE squid settings by reflection. The constructor walks from the config class's static
 * vanillaTweak object to its squidInking object and caches both objects and the four Field
 * handles. Each getter reads its field from the cached owner on every call, so changes to those
 * objects' fields are seen. If a lookup failed or access is denied, the getter returns the
 * UnavailableOEConfigAdapter value instead.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import java.lang.reflect.Field;

import org.apache.logging.log4j.Logger;

/** Reads Oceanic Expanse setting flags through the public nested config objects. */
public final class ReflectiveOEConfigAdapter implements OEConfigAdapter {
    private static final String CONFIG_CLASS = "com.sirsquidly.oe.util.handlers.ConfigHandler";
    private final Object vanillaTweak;
    private final Object squidInking;
    private final Field inkingEnabled;
    private final Field particleAmount;
    private final Field blindnessLength;
    private final Field squidFlop;

    public ReflectiveOEConfigAdapter(Logger log) {
        // Locals start null and are copied into the final fields after the try, since a final
        // field cannot be assigned both in a try and after its catch. Whatever resolved before a
        // failure is kept.
        Object tweak = null;
        Object inking = null;
        Field inkingField = null;
        Field particleField = null;
        Field blindnessField = null;
        Field flopField = null;

        try {
            Class<?> configClass = Class.forName(CONFIG_CLASS);
            tweak = configClass.getField("vanillaTweak").get(null);
            inking = tweak.getClass().getField("squidInking").get(tweak);
            inkingField = inking.getClass().getField("enableSquidInking");
            particleField = inking.getClass().getField("squidParticleAmount");
            blindnessField = inking.getClass().getField("inkBlindnessLength");
            // squidFlop lives on vanillaTweak, not on squidInking, so isSquidFlopEnabled reads it
            // with vanillaTweak as owner.
            flopField = tweak.getClass().getField("squidFlop");
        } catch (RuntimeException | ReflectiveOperationException e) {
            log.warn("Oceanic Expanse squid configuration API is unavailable; defaults will be used", e);
        }

        vanillaTweak = tweak;
        squidInking = inking;
        inkingEnabled = inkingField;
        particleAmount = particleField;
        blindnessLength = blindnessField;
        squidFlop = flopField;
    }

    @Override
    public boolean isSquidInkingEnabled() {
        return readBoolean(inkingEnabled, squidInking,
                UnavailableOEConfigAdapter.INSTANCE.isSquidInkingEnabled());
    }

    @Override
    public int getSquidParticleAmount() {
        return readInt(particleAmount, squidInking,
                UnavailableOEConfigAdapter.INSTANCE.getSquidParticleAmount());
    }

    @Override
    public int getInkBlindnessLength() {
        return readInt(blindnessLength, squidInking,
                UnavailableOEConfigAdapter.INSTANCE.getInkBlindnessLength());
    }

    @Override
    public boolean isSquidFlopEnabled() {
        return readBoolean(squidFlop, vanillaTweak,
                UnavailableOEConfigAdapter.INSTANCE.isSquidFlopEnabled());
    }

    private static boolean readBoolean(Field field, Object owner, boolean fallback) {
        // A null field or owner means the lookup stopped before this setting, so the fallback is
        // returned without touching reflection.
        if (field == null || owner == null) return fallback;
        try { return field.getBoolean(owner); } catch (IllegalAccessException ignored) { return fallback; }
    }

    private static int readInt(Field field, Object owner, int fallback) {
        if (field == null || owner == null) return fallback;
        try { return field.getInt(owner); } catch (IllegalAccessException ignored) { return fallback; }
    }
}
