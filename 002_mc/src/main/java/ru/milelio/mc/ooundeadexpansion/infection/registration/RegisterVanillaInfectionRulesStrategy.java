/*
 * Returns one MacroCommand that bundles eleven infection rules, each pairing a vanilla animal
 * class with a factory for its infected replacement. Every class is referenced directly, so unlike
 * the compat strategies there is no null check and no EmptyCommand branch.
 */
package ru.milelio.mc.ooundeadexpansion.infection.registration;

import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;

import ru.milelio.mc.ooundeadexpansion.core.command.MacroCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.chicken.EntityZombieChicken;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.cow.EntityZombieCow;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.ocelot.EntityZombieOcelot;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.pig.EntityZombiePig;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.polar_bear.EntityZombiePolarBear;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.sheep.EntityZombieSheep;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.wolf.EntityZombieWolf;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterInfectionRuleCommand;

public final class RegisterVanillaInfectionRulesStrategy implements IStrategy {

	@Override
	public Object execute(Object... args) {
		// Any argument is rejected with IllegalArgumentException, as in the other rule strategies.
		if (args.length != 0)
			throw new IllegalArgumentException("RegisterVanillaInfectionRulesStrategy expects no arguments");
		
		// Horse, donkey and mule all share EntityHostileZombieHorse::new, so those three become
		// the same replacement type. Llama is handled alongside them in EquipmentDropHelper but
		// has its own EntityZombieLlama here. Adding an animal means adding one more
		// RegisterInfectionRuleCommand argument to this list.
		return new MacroCommand(
			new RegisterInfectionRuleCommand(EntityCow.class, EntityZombieCow::new),
			new RegisterInfectionRuleCommand(EntityPig.class, EntityZombiePig::new),
			new RegisterInfectionRuleCommand(EntityChicken.class, EntityZombieChicken::new),
			new RegisterInfectionRuleCommand(EntitySheep.class, EntityZombieSheep::new),
			new RegisterInfectionRuleCommand(EntityOcelot.class, EntityZombieOcelot::new),
			new RegisterInfectionRuleCommand(EntityWolf.class, EntityZombieWolf::new),
			new RegisterInfectionRuleCommand(EntityLlama.class, EntityZombieLlama::new),
			new RegisterInfectionRuleCommand(EntityPolarBear.class, EntityZombiePolarBear::new),
			new RegisterInfectionRuleCommand(EntityHorse.class, EntityHostileZombieHorse::new),
			new RegisterInfectionRuleCommand(EntityDonkey.class, EntityHostileZombieHorse::new),
			new RegisterInfectionRuleCommand(EntityMule.class, EntityHostileZombieHorse::new)
		);
	}

}
