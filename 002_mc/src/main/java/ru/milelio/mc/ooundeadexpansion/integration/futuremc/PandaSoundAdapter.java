/*
 * Supplies the five sound events a zombie panda plays, so a fallback can replace missing Future MC
 * sounds.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

public interface PandaSoundAdapter {
    net.minecraft.util.SoundEvent getAmbient();

    net.minecraft.util.SoundEvent getHurt();

    net.minecraft.util.SoundEvent getDeath();

    net.minecraft.util.SoundEvent getStep();

    net.minecraft.util.SoundEvent getBite();
}
