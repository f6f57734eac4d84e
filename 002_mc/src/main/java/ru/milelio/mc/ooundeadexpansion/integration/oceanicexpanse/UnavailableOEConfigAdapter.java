/*
 * Singleton with fixed config answers and no state: inking and flopping are enabled, the particle
 * amount is 60 and the ink blindness length is 5.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

public final class UnavailableOEConfigAdapter implements OEConfigAdapter {

    public static final UnavailableOEConfigAdapter INSTANCE = new UnavailableOEConfigAdapter();

    private UnavailableOEConfigAdapter() {
    }

    @Override
    public boolean isSquidInkingEnabled() {
        return true;
    }

    @Override
    public int getSquidParticleAmount() {
        return 60;
    }

    @Override
    public int getInkBlindnessLength() {
        return 5;
    }

    @Override
    public boolean isSquidFlopEnabled() {
        return true;
    }
}
