/*
 * Wires the avoidance feature into the IOC container, then fills the rule registry with fixed
 * per-mob rules. registerDependencies binds each key below to a strategy, to a FactoryStrategy
 * holding a command constructor, or to the registry object. registerRules then resolves the
 * REGISTER_AVOIDANCE_RULE command once per mob class and executes it, so registerDependencies must
 * already have run. Rules for two optional mob classes are added only when their compat helpers
 * return a class that extends EntityCreature.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;

import ru.milelio.mc.ooundeadexpansion.avoidance.command.InjectAvoidanceTaskToLlamaCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.InjectAvoidanceTaskToOcelotCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.InjectAvoidanceTaskToRegistryEntityCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.InjectAvoidanceTaskToSquidCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.InjectAvoidanceTaskToTurtleCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.InjectAvoidanceTaskToVillagerCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.RegisterAvoidanceRuleCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.command.SuppressHorseGrassEatingCommand;
import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceMatchType;
import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.avoidance.strategy.CreateAvoidEntityTaskStrategy;
import ru.milelio.mc.ooundeadexpansion.avoidance.strategy.FindClosestZombieTargetStrategy;
import ru.milelio.mc.ooundeadexpansion.avoidance.strategy.GetAvoidanceRuleStrategy;
import ru.milelio.mc.ooundeadexpansion.avoidance.strategy.IsValidAvoidanceTargetStrategy;
import ru.milelio.mc.ooundeadexpansion.compat.FutureMCCompat;
import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.FactoryStrategy;
import ru.milelio.mc.ooundeadexpansion.core.strategy.InstanceStrategy;

/**
 * Одноразовая регистрация зависимостей и правил списка избегания.
 */
public final class AvoidanceBootstrap {
	private AvoidanceBootstrap() {
	}
	
	//region Dependency ids
	
	public static final String CREATE_AVOID_ENTITY_TASK = "create-avoid-entity-task";
	
	/**
	 * Key for the one AvoidanceRuleRegistry constructed in registerDependencies;
	 * RegisterAvoidanceRuleCommand resolves it to store each rule.
	 */
	public static final String AVOIDANCE_RULE_REGISTRY = "avoidance-rule-registry";
	
	public static final String SUPPRESS_HORSE_GRASS_EATING = "suppress-horse-grass-eating";
	
	/**
	 * Key for the factory that builds RegisterAvoidanceRuleCommand, whose five arguments must be a
	 * Class, a Double, an Integer, a Float and an AvoidanceMatchType, in that order.
	 */
	public static final String REGISTER_AVOIDANCE_RULE = "register-avoidance-rule";
	
	public static final String INJECT_AVOIDANCE_TASK_TO_SQUID =
		"inject-avoidance-task-to-squid";
	
	public static final String INJECT_AVOIDANCE_TASK_TO_OCELOT =
		"inject-avoidance-task-to-ocelot";
	
	public static final String INJECT_AVOIDANCE_TASK_TO_TURTLE =
		"inject-avoidance-task-to-turtle";
	
	public static final String INJECT_AVOIDANCE_TASK_TO_LLAMA =
		"inject-avoidance-task-to-llama";
	
	public static final String INJECT_AVOIDANCE_TASK_TO_REGISTRY_ENTITY =
		"inject-avoidance-task-to-registry-entity";
	
	public static final String INJECT_AVOIDANCE_TASK_TO_VILLAGER =
		"inject-avoidance-task-to-villager";
	
	public static final String GET_AVOIDANCE_RULE = "get-avoidance-rule";
	
	public static final String IS_VALID_AVOIDANCE_TARGET = "is-valid-avoidance-target";
	
	public static final String FIND_CLOSEST_ZOMBIE_TARGET =
		"find-closest-zombie-target";
	
	//endregion
	
	/**
	 * Регистрирует зависимости списка избегания.
	 */
	public static void registerDependencies() {
		// Task creation, rule lookup and target checks are bound as single strategy objects, while
		// every command key below wraps a constructor reference that takes the resolve arguments
		// as Object....
		IOC.register(
			CREATE_AVOID_ENTITY_TASK,
			new CreateAvoidEntityTaskStrategy());
		
		// The only AvoidanceRuleRegistry this class constructs is created here and handed to
		// InstanceStrategy.
		IOC.register(
			AVOIDANCE_RULE_REGISTRY,
			new InstanceStrategy(new AvoidanceRuleRegistry()));
		
		IOC.register(
			GET_AVOIDANCE_RULE,
			new GetAvoidanceRuleStrategy());
		
		IOC.register(
			IS_VALID_AVOIDANCE_TARGET,
			new IsValidAvoidanceTargetStrategy());
		
		IOC.register(
			FIND_CLOSEST_ZOMBIE_TARGET,
			new FindClosestZombieTargetStrategy());
		
		IOC.register(
			INJECT_AVOIDANCE_TASK_TO_REGISTRY_ENTITY,
			new FactoryStrategy(
				InjectAvoidanceTaskToRegistryEntityCommand::new));
		
		IOC.register(
			INJECT_AVOIDANCE_TASK_TO_SQUID,
			new FactoryStrategy(
				InjectAvoidanceTaskToSquidCommand::new));
		
		IOC.register(
			INJECT_AVOIDANCE_TASK_TO_OCELOT,
			new FactoryStrategy(
				InjectAvoidanceTaskToOcelotCommand::new));
		
		IOC.register(
			INJECT_AVOIDANCE_TASK_TO_TURTLE,
			new FactoryStrategy(
				InjectAvoidanceTaskToTurtleCommand::new));
		
		IOC.register(
			INJECT_AVOIDANCE_TASK_TO_LLAMA,
			new FactoryStrategy(
				InjectAvoidanceTaskToLlamaCommand::new));
		
		IOC.register(
			INJECT_AVOIDANCE_TASK_TO_VILLAGER,
			new FactoryStrategy(
				InjectAvoidanceTaskToVillagerCommand::new));
		
		IOC.register(
			SUPPRESS_HORSE_GRASS_EATING,
			new FactoryStrategy(
				SuppressHorseGrassEatingCommand::new));
		
		// registerRules needs this binding and the registry binding, so it has to be called after
		// this method.
		IOC.register(
			REGISTER_AVOIDANCE_RULE,
			new FactoryStrategy(RegisterAvoidanceRuleCommand::new));
	}
	
	/**
	 * Регистрирует правила для фиксированных мобов.
	 */
	public static void registerRules() {
		// Arguments are mob class, speed, priority, avoid distance and match type. The D and F
		// suffixes and the plain int literal matter, because RegisterAvoidanceRuleCommand checks
		// each boxed type and throws IllegalArgumentException if, for example, 8.0D were given as
		// the distance. Cow: speed 2.0, priority 1, distance 8.
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityCow.class,
				2.0D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityChicken.class,
				1.4D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityPig.class,
				1.25D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntitySheep.class,
				1.25D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		// Horse, donkey and mule share speed 1.2, priority 1 and distance 8, but each class gets
		// its own rule.
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityHorse.class,
				1.2D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityDonkey.class,
				1.2D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityMule.class,
				1.2D,
				1,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		// Polar bear uses priority 3 instead of 1, with speed 1.1 and distance 8.
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityPolarBear.class,
				1.1D,
				3,
				8.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		// Wolf has the widest reach, distance 24 at priority 6 and speed 1.5.
		IOC.resolve(
				ICommand.class,
				REGISTER_AVOIDANCE_RULE,
				EntityWolf.class,
				1.5D,
				6,
				24.0F,
				AvoidanceMatchType.INSTANCE_OF)
			.execute();
		
		// A null result skips the dolphin rule. The EntityCreature check is also needed because
		// RegisterAvoidanceRuleCommand calls asSubclass(EntityCreature.class), which throws
		// ClassCastException for any other class.
		Class<?> dolphinClass = OECompat.getDolphinClass();
		
		if (dolphinClass != null
			&& EntityCreature.class.isAssignableFrom(dolphinClass)) {
			IOC.resolve(
					ICommand.class,
					REGISTER_AVOIDANCE_RULE,
					dolphinClass,
					1.2D,
					4,
					8.0F,
					AvoidanceMatchType.INSTANCE_OF)
				.execute();
		}
		
		// Same guard for the class from FutureMCCompat; this rule uses speed 1.0 and the same
		// priority 4 as the dolphin.
		Class<?> pandaClass = FutureMCCompat.getPandaClass();
		
		if (pandaClass != null
			&& EntityCreature.class.isAssignableFrom(pandaClass)) {
			IOC.resolve(
					ICommand.class,
					REGISTER_AVOIDANCE_RULE,
					pandaClass,
					1.0D,
					4,
					8.0F,
					AvoidanceMatchType.INSTANCE_OF)
				.execute();
		}
	}
	
}
