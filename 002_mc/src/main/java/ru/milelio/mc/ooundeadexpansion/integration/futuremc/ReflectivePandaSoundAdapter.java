/*
 * Reads Future MC's panda sound events once, at construction, from static fields of its sound
 * registry class, and serves them with fallbacks. A missing class leaves every sound null after a
 * single warning. A missing field, or one that does not hold a SoundEvent, leaves only that sound
 * null, with a warning naming it. Each getter returns the matching sound from
 * UnavailablePandaSoundAdapter instead of a null field.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import org.apache.logging.log4j.Logger;

public final class ReflectivePandaSoundAdapter implements PandaSoundAdapter {
    private static final String SOUNDS_CLASS = "thedarkcolour.futuremc.registry.FSounds";

    private final net.minecraft.util.SoundEvent ambient;
    private final net.minecraft.util.SoundEvent hurt;
    private final net.minecraft.util.SoundEvent death;
    private final net.minecraft.util.SoundEvent step;
    private final net.minecraft.util.SoundEvent bite;

    public ReflectivePandaSoundAdapter(Logger log) {
        // A null class makes every getSound call below return null at once, without further
        // warnings.
        Class<?> soundsClass = findSoundsClass(log);

        this.ambient = getSound(soundsClass, "PANDA_AMBIENT", log);
        this.hurt = getSound(soundsClass, "PANDA_HURT", log);
        this.death = getSound(soundsClass, "PANDA_DEATH", log);
        this.step = getSound(soundsClass, "PANDA_STEP", log);
        this.bite = getSound(soundsClass, "PANDA_BITE", log);
    }

    @Override
    public net.minecraft.util.SoundEvent getAmbient() {
        return valueOr(this.ambient, UnavailablePandaSoundAdapter.INSTANCE.getAmbient());
    }

    @Override
    public net.minecraft.util.SoundEvent getHurt() {
        return valueOr(this.hurt, UnavailablePandaSoundAdapter.INSTANCE.getHurt());
    }

    @Override
    public net.minecraft.util.SoundEvent getDeath() {
        return valueOr(this.death, UnavailablePandaSoundAdapter.INSTANCE.getDeath());
    }

    @Override
    public net.minecraft.util.SoundEvent getStep() {
        return valueOr(this.step, UnavailablePandaSoundAdapter.INSTANCE.getStep());
    }

    @Override
    public net.minecraft.util.SoundEvent getBite() {
        return valueOr(this.bite, UnavailablePandaSoundAdapter.INSTANCE.getBite());
    }

    private static Class<?> findSoundsClass(Logger log) {
        try {
            return Class.forName(SOUNDS_CLASS);
        } catch (ClassNotFoundException e) {
            log.warn("Future MC panda sound API is unavailable", e);
            return null;
        }
    }

    private static net.minecraft.util.SoundEvent getSound(Class<?> type, String name, Logger log) {
        if (type == null) {
            return null;
        }
        try {
            // The cast throws ClassCastException when the field holds something other than a
            // SoundEvent, and the catch treats that like a missing field. Unlike findSoundsClass,
            // this warning does not include the exception.
            return (net.minecraft.util.SoundEvent) type.getField(name).get(null);
        } catch (ClassCastException | ReflectiveOperationException e) {
            log.warn("Future MC sound {} is unavailable", name);
            return null;
        }
    }

    private static net.minecraft.util.SoundEvent valueOr(net.minecraft.util.SoundEvent value, net.minecraft.util.SoundEvent fallback) {
        return value != null ? value : fallback;
    }
}
