/*
 * Runs the mod's setup in two phases: entity registration at preInit, then rule setup at init
 * through commands resolved from IOC by name.
 */
package ru.milelio.mc.ooundeadexpansion.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.milelio.mc.ooundeadexpansion.avoidance.AvoidanceBootstrap;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.registration.RegisterBootstrap;

public class CommonProxy {

	public void preInit(FMLPreInitializationEvent event) {
		RegisterBootstrap.registerEntities();
	}

	public void init(FMLInitializationEvent event) {
		// The validate-replacement-entities command runs last, after the infection and avoidance
		// rules are set up.
		IOC.<ICommand>resolve(ICommand.class, "register-infection-rules").execute();
		AvoidanceBootstrap.registerRules();
		IOC.<ICommand>resolve(ICommand.class, "validate-replacement-entities").execute();
	}

}
