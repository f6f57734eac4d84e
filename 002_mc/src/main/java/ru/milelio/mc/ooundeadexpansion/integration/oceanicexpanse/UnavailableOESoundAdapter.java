/*
 * Singleton sound adapter that returns constants from the vanilla SoundEvents class. The dolphin
 * sounds and all four turtle sounds share one constant. Squid hurt and squirt share another.
 * Ambient squid and fish flop each have their own.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

public final class UnavailableOESoundAdapter implements OESoundAdapter {

    public static final UnavailableOESoundAdapter INSTANCE = new UnavailableOESoundAdapter();

    private UnavailableOESoundAdapter() {
    }

    @Override
    public SoundEvent getDolphinAmbient() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public SoundEvent getDolphinHurt() {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public SoundEvent getFishFlop() {
        return SoundEvents.field_187684_cg;
    }

    @Override
    public SoundEvent getSquidAmbient() {
        return SoundEvents.field_187829_fQ;
    }

    @Override
    public SoundEvent getSquidHurt() {
        return SoundEvents.field_187833_fS;
    }

    /**
     * Same constant as getSquidHurt, so the squirt and the hurt sound cannot be told apart.
     */
    @Override
    public SoundEvent getSquidSquirt() {
        return SoundEvents.field_187833_fS;
    }

    /**
     * The boolean parameters in this and the turtle methods below are ignored, so the in-water,
     * baby and adult cases all give the same sound.
     */
    @Override
    public SoundEvent getTurtleAmbient(boolean inWater) {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public SoundEvent getTurtleHurt(boolean baby) {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public SoundEvent getTurtleDeath(boolean baby) {
        return SoundEvents.field_187591_cB;
    }

    @Override
    public SoundEvent getTurtleStep(boolean baby) {
        return SoundEvents.field_187591_cB;
    }
}
