/*
 * Checks five rule values at construction; on execute it wraps them in a new AvoidanceRule and
 * puts it into the registry resolved under AVOIDANCE_RULE_REGISTRY.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import net.minecraft.entity.EntityCreature;

import ru.milelio.mc.ooundeadexpansion.avoidance.AvoidanceBootstrap;
import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceMatchType;
import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceRule;
import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

/**
 * Добавляет правило списка избегания в реестр.
 */
public final class RegisterAvoidanceRuleCommand
	implements ICommand {
	private final Class<? extends EntityCreature> entityClass;
	
	private final double speed;
	
	private final int priority;
	
	private final float avoidDistance;
	
	private final AvoidanceMatchType matchType;
	
	/**
	 * Создаёт команду по классу существа, скорости, приоритету, дистанции и
	 * способу сопоставления.
	 * @param parameters Массив из класса существа, скорости, приоритета, дистанции
	 * и способа сопоставления.
	 */
	public RegisterAvoidanceRuleCommand(
			Object... parameters) {
		// Boxed types are checked exactly, so a Float speed, a Double distance or a priority
		// written as 1L all fail, and any mismatch throws IllegalArgumentException before a field
		// is set.
		if (parameters.length != 5
			|| !(parameters[0] instanceof Class)
			|| !(parameters[1] instanceof Double)
			|| !(parameters[2] instanceof Integer)
			|| !(parameters[3] instanceof Float)
			|| !(parameters[4] instanceof AvoidanceMatchType)) {
			throw new IllegalArgumentException(
				"RegisterAvoidanceRuleCommand"
					+ " expects entity class, speed,"
					+ " priority, avoid distance, match type");
		}
		
		// asSubclass throws ClassCastException when the class does not extend EntityCreature,
		// which is why AvoidanceBootstrap tests isAssignableFrom before registering compat mobs.
		this.entityClass =
			((Class<?>) parameters[0])
				.asSubclass(
					EntityCreature.class);
		this.speed = (double) parameters[1];
		this.priority = (int) parameters[2];
		this.avoidDistance = (float) parameters[3];
		this.matchType =
			(AvoidanceMatchType)
				parameters[4];
	}
	
	@Override
	public void execute() {
		// The registry is resolved only at execute time, so AVOIDANCE_RULE_REGISTRY must be bound
		// by then; each execute creates its own AvoidanceRule.
		IOC.resolve(
				AvoidanceRuleRegistry.class,
				AvoidanceBootstrap
					.AVOIDANCE_RULE_REGISTRY)
			.put(
				new AvoidanceRule(
					this.entityClass,
					this.speed,
					this.priority,
					this.avoidDistance,
					this.matchType));
	}
	
}
