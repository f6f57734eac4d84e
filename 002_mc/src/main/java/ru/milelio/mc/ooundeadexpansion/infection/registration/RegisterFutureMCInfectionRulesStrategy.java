/*
 * Produces the command that adds an infection rule turning the class returned by
 * FutureMCCompat.getPandaClass() into an EntityZombiePanda, or an EmptyCommand when that lookup
 * yields null.
 */
package ru.milelio.mc.ooundeadexpansion.infection.registration;

import net.minecraft.entity.EntityLivingBase;

import ru.milelio.mc.ooundeadexpansion.compat.FutureMCCompat;
import ru.milelio.mc.ooundeadexpansion.core.command.EmptyCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.panda.EntityZombiePanda;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterInfectionRuleCommand;

public final class RegisterFutureMCInfectionRulesStrategy implements IStrategy {

	@Override
	public Object execute(Object... args) {
		// Any argument is rejected with IllegalArgumentException.
		if (args.length != 0)
			throw new IllegalArgumentException("RegisterFutureMCInfectionRulesStrategy expects no arguments");
		
		Class<?> pandaClass = FutureMCCompat.getPandaClass();
		if (pandaClass == null)
			return new EmptyCommand();
		// asSubclass throws ClassCastException if the looked-up class does not extend
		// EntityLivingBase.
		return new RegisterInfectionRuleCommand(pandaClass.asSubclass(EntityLivingBase.class), EntityZombiePanda::new);
	}

}
