/*
 * Produces the check for the hostile glow squid replacement. Called with no arguments, it returns
 * a ValidateReplacementEntityCommand for the oe:glow_squid id and the EntityHostileGlowSquid
 * class, or an EmptyCommand when OECompat reports its mod absent. Any argument makes it throw.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.registration;

import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.EmptyCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.registration.command.ValidateReplacementEntityCommand;

public final class ValidateGlowSquidReplacementStrategy implements IStrategy {

    /**
     * Declared separately from the registration strategy's copy, so the two must change together.
     */
    private static final ResourceLocation GLOW_SQUID_ID = new ResourceLocation("oe", "glow_squid");

    @Override
    public Object execute(Object... args) {
        if (args.length != 0) {
            throw new IllegalArgumentException("ValidateGlowSquidReplacementStrategy expects no arguments");
        } else if (!OECompat.isLoaded()) {
            return new EmptyCommand();
        }

        return new ValidateReplacementEntityCommand<>(GLOW_SQUID_ID, EntityHostileGlowSquid.class);
    }
}
