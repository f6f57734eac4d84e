/*
 * Returns a rule command mapping EntitySquid to OECompat::createGlowSquid when
 * OECompat.hasGlowSquidClass() is true, and an EmptyCommand otherwise.
 */
package ru.milelio.mc.ooundeadexpansion.infection.registration;

import net.minecraft.entity.passive.EntitySquid;

import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.EmptyCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterInfectionRuleCommand;

public final class RegisterOESquidConversionStrategy implements IStrategy {

	@Override
	public Object execute(Object... args) {
		if (args.length != 0)
			throw new IllegalArgumentException("RegisterOESquidConversionStrategy expects no arguments");
		
		if (!OECompat.hasGlowSquidClass())
			return new EmptyCommand();
		// The source is the plain EntitySquid class, so no asSubclass cast is needed. The factory
		// is an OECompat method rather than a constructor.
		return new RegisterInfectionRuleCommand(EntitySquid.class, OECompat::createGlowSquid);
	}

}
