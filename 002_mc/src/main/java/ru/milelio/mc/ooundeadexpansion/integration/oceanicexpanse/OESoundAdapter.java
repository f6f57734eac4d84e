/*
 * Supplies the dolphin, fish, squid and turtle sounds the zombie variants play. Each turtle method
 * takes a flag that picks between two forms of the same sound, such as swimming or baby.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.util.SoundEvent;

/** Stable boundary between this mod and Oceanic Expanse's statically-referenced sound registry. */
public interface OESoundAdapter {
    SoundEvent getDolphinAmbient();
    SoundEvent getDolphinHurt();
    SoundEvent getFishFlop();
    SoundEvent getSquidAmbient();
    SoundEvent getSquidHurt();
    SoundEvent getSquidSquirt();
    SoundEvent getTurtleAmbient(boolean swimming);
    SoundEvent getTurtleHurt(boolean baby);
    SoundEvent getTurtleDeath(boolean baby);
    SoundEvent getTurtleStep(boolean baby);
}
