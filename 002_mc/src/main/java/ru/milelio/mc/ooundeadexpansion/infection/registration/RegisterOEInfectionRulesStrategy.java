/*
 * Builds the infection-rule command for whichever of the dolphin and turtle classes from OECompat
 * are non-null. Both present give a MacroCommand, one present gives a single
 * RegisterInfectionRuleCommand, and none gives an EmptyCommand.
 */
package ru.milelio.mc.ooundeadexpansion.infection.registration;

import net.minecraft.entity.EntityLivingBase;

import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.EmptyCommand;
import ru.milelio.mc.ooundeadexpansion.core.command.MacroCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterInfectionRuleCommand;

public final class RegisterOEInfectionRulesStrategy implements IStrategy {

	@Override
	public Object execute(Object... args) {
		if (args.length != 0)
			throw new IllegalArgumentException("RegisterOEInfectionRulesStrategy expects no arguments");
		
		Class<?> dolphinClass = OECompat.getDolphinClass();
		Class<?> turtleClass = OECompat.getTurtleClass();
		// The null combinations are tested in order. For example, a null dolphin class with a
		// turtle class present fails the first test, takes the second branch and yields only the
		// turtle rule with EntityZombieTurtle::new.
		if (dolphinClass == null && turtleClass == null)
			return new EmptyCommand();
		else if (dolphinClass == null)
			return new RegisterInfectionRuleCommand(turtleClass.asSubclass(EntityLivingBase.class), EntityZombieTurtle::new);
		else if (turtleClass == null)
			return new RegisterInfectionRuleCommand(dolphinClass.asSubclass(EntityLivingBase.class), EntityZombieDolphin::new);
		// Reached only when both classes are non-null; the dolphin rule is passed first, the
		// turtle rule second.
		return new MacroCommand(
				new RegisterInfectionRuleCommand(dolphinClass.asSubclass(EntityLivingBase.class), EntityZombieDolphin::new),
				new RegisterInfectionRuleCommand(turtleClass.asSubclass(EntityLivingBase.class), EntityZombieTurtle::new));
	}

}
