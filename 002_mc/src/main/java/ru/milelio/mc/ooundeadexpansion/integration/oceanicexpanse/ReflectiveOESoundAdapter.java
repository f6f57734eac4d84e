/*
 * Caches twelve OE SoundEvents, read in the constructor from public static fields of the OE sounds
 * class. Each getter returns the cached sound or, if it is null, the matching
 * UnavailableOESoundAdapter sound. Squid ambient and hurt are never read from OE and always come
 * from the fallback. Each turtle getter uses its flag to choose between two cached fields before
 * applying the fallback.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import java.lang.reflect.Field;

import net.minecraft.util.SoundEvent;

import org.apache.logging.log4j.Logger;

/**
 * Resolves OE sounds through its public static fields. A missing or null sound falls back
 * individually to the unavailable adapter's sound.
 */
public final class ReflectiveOESoundAdapter implements OESoundAdapter {
    private static final String SOUNDS_CLASS = "com.sirsquidly.oe.init.OESounds";
    /**
     * Each getter asks the fallback for its sound on every call, even when the cached value is
     * non-null and wins.
     */
    private final OESoundAdapter fallback = UnavailableOESoundAdapter.INSTANCE;

    private final SoundEvent dolphinAmbient;
    private final SoundEvent dolphinHurt;
    private final SoundEvent fishFlop;
    private final SoundEvent squidSquirt;
    private final SoundEvent turtleAmbient;
    private final SoundEvent turtleSwim;
    private final SoundEvent turtleHurt;
    private final SoundEvent turtleDeath;
    private final SoundEvent turtleStep;
    private final SoundEvent turtleBabyHurt;
    private final SoundEvent turtleBabyDeath;
    private final SoundEvent turtleBabyStep;

    public ReflectiveOESoundAdapter(Logger log) {
        // A missing sounds class yields null, and getSound then returns null for every name
        // without further lookups or warnings, so only one warning is logged.
        Class<?> sounds = findSoundsClass(log);
        dolphinAmbient = getSound(sounds, "ENTITY_DOLPHIN_AMBIENT_WATER", log);
        dolphinHurt = getSound(sounds, "ENTITY_DOLPHIN_HURT", log);
        fishFlop = getSound(sounds, "ENTITY_FISH_FLOP", log);
        squidSquirt = getSound(sounds, "ENTITY_SQUID_SQUIRT", log);
        turtleAmbient = getSound(sounds, "ENTITY_TURTLE_AMBIENT", log);
        turtleSwim = getSound(sounds, "ENTITY_TURTLE_SWIM", log);
        turtleHurt = getSound(sounds, "ENTITY_TURTLE_HURT", log);
        turtleDeath = getSound(sounds, "ENTITY_TURTLE_DEATH", log);
        turtleStep = getSound(sounds, "ENTITY_TURTLE_STEP", log);
        turtleBabyHurt = getSound(sounds, "ENTITY_TURTLE_BABY_HURT", log);
        turtleBabyDeath = getSound(sounds, "ENTITY_TURTLE_BABY_DEATH", log);
        turtleBabyStep = getSound(sounds, "ENTITY_TURTLE_BABY_STEP", log);
    }

    @Override public SoundEvent getDolphinAmbient() { return valueOr(dolphinAmbient, fallback.getDolphinAmbient()); }
    @Override public SoundEvent getDolphinHurt() { return valueOr(dolphinHurt, fallback.getDolphinHurt()); }
    @Override public SoundEvent getFishFlop() { return valueOr(fishFlop, fallback.getFishFlop()); }
    @Override public SoundEvent getSquidAmbient() { return fallback.getSquidAmbient(); }
    @Override public SoundEvent getSquidHurt() { return fallback.getSquidHurt(); }
    @Override public SoundEvent getSquidSquirt() { return valueOr(squidSquirt, fallback.getSquidSquirt()); }

    @Override
    public SoundEvent getTurtleAmbient(boolean swimming) {
        // Example: getTurtleAmbient(true) returns the cached turtleSwim sound; if
        // ENTITY_TURTLE_SWIM was missing it returns the fallback's getTurtleAmbient(true), not the
        // plain turtle ambient.
        SoundEvent selected = swimming ? turtleSwim : turtleAmbient;
        return valueOr(selected, fallback.getTurtleAmbient(swimming));
    }

    @Override
    public SoundEvent getTurtleHurt(boolean baby) {
        SoundEvent selected = baby ? turtleBabyHurt : turtleHurt;
        return valueOr(selected, fallback.getTurtleHurt(baby));
    }

    @Override
    public SoundEvent getTurtleDeath(boolean baby) {
        SoundEvent selected = baby ? turtleBabyDeath : turtleDeath;
        return valueOr(selected, fallback.getTurtleDeath(baby));
    }

    @Override
    public SoundEvent getTurtleStep(boolean baby) {
        SoundEvent selected = baby ? turtleBabyStep : turtleStep;
        return valueOr(selected, fallback.getTurtleStep(baby));
    }

    private static Class<?> findSoundsClass(Logger log) {
        // Unlike the entity adapter's lookup, this one-argument Class.forName initializes the
        // class before its fields are read.
        try { return Class.forName(SOUNDS_CLASS); } catch (ClassNotFoundException e) {
            log.warn("Oceanic Expanse sound API is unavailable", e);
            return null;
        }
    }

    private static SoundEvent getSound(Class<?> sounds, String name, Logger log) {
        if (sounds == null) return null;
        try {
            Field field = sounds.getField(name);
            // A field holding something other than a SoundEvent fails the cast and is treated like
            // a missing one; a static field holding null passes and leaves the fallback in use.
            return (SoundEvent) field.get(null);
        } catch (ClassCastException | ReflectiveOperationException e) {
            // Unlike the class-level warning, this one logs only the field name, not the
            // exception.
            log.warn("Oceanic Expanse sound {} is unavailable", name);
            return null;
        }
    }

    private static SoundEvent valueOr(SoundEvent value, SoundEvent fallback) {
        return value != null ? value : fallback;
    }
}
