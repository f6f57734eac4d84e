/*
 * Holds the polar bear low-health threshold. The effects tied to it are kept separately in
 * RuntimeConfig.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

public final class PolarBearRuntimeSettings {
    private final double lowHealthThreshold;

    public PolarBearRuntimeSettings(double lowHealthThreshold) {
        this.lowHealthThreshold = lowHealthThreshold;
    }

    public double getLowHealthThreshold() {
        return lowHealthThreshold;
    }
}
