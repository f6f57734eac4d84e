/*
 * Fallback sound set used when Future MC panda sounds are missing, either because the integration
 * is absent or because ReflectivePandaSoundAdapter lacks a field. Every getter returns the same
 * vanilla sound event, so all five panda sounds become one sound.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import net.minecraft.init.SoundEvents;

public final class UnavailablePandaSoundAdapter implements PandaSoundAdapter {
    /**
     * Shared single instance; the private constructor prevents any others.
     */
    public static final UnavailablePandaSoundAdapter INSTANCE = new UnavailablePandaSoundAdapter();

    private UnavailablePandaSoundAdapter() {
    }

    @Override
    public net.minecraft.util.SoundEvent getAmbient() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public net.minecraft.util.SoundEvent getHurt() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public net.minecraft.util.SoundEvent getDeath() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public net.minecraft.util.SoundEvent getStep() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public net.minecraft.util.SoundEvent getBite() {
        return SoundEvents.field_187591_cB;
    }
}
