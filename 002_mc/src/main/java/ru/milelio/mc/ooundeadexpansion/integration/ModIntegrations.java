/*
 * Bundles the optional-mod integrations for Future MC and Oceanic Expanse into one immutable
 * holder that the rest of the mod passes around. discover probes each mod through its own discover
 * with the shared logger. unavailable builds both in their disabled form. of accepts prebuilt
 * parts, such as a custom Future MC integration beside a disabled Oceanic Expanse.
 */
package ru.milelio.mc.ooundeadexpansion.integration;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.integration.futuremc.FutureMcIntegration;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OceanicExpanseIntegration;

public final class ModIntegrations {
    private final FutureMcIntegration futureMc;
    private final OceanicExpanseIntegration oceanicExpanse;

    /**
     * Private, so instances come only from the three factory methods.
     */
    private ModIntegrations(FutureMcIntegration futureMc, OceanicExpanseIntegration oceanicExpanse) {
        this.futureMc = futureMc;
        this.oceanicExpanse = oceanicExpanse;
    }

    public static ModIntegrations discover(Logger log) {
        return new ModIntegrations(FutureMcIntegration.discover(log), OceanicExpanseIntegration.discover(log));
    }

    public static ModIntegrations unavailable() {
        return new ModIntegrations(FutureMcIntegration.unavailable(), OceanicExpanseIntegration.unavailable());
    }

    public static ModIntegrations of(FutureMcIntegration futureMc, OceanicExpanseIntegration oceanicExpanse) {
        return new ModIntegrations(futureMc, oceanicExpanse);
    }

    public FutureMcIntegration getFutureMc() {
        return futureMc;
    }

    public OceanicExpanseIntegration getOceanicExpanse() {
        return oceanicExpanse;
    }
}
