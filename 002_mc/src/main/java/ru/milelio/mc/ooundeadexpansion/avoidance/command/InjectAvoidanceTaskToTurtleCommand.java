/*
 * Adds an EntityAITurtleAvoidZombie task, with avoid distance 12, panic speed 1.1 and flee
 * distance 8, to an entity that OECompat.isTurtle accepts. The task goes through
 * add-entity-ai-task at priority 1.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;

import ru.milelio.mc.ooundeadexpansion.avoidance.task.EntityAITurtleAvoidZombie;
import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

/**
 * Добавляет черепахе задачу отступления от зомби.
 */
public final class InjectAvoidanceTaskToTurtleCommand
	implements ICommand {
	private static final int TASK_PRIORITY = 1;
	
	/**
	 * 12, wider than the 8 of the llama and squid commands; FLEE_DISTANCE is a separate value
	 * passed alongside it.
	 */
	private static final float AVOID_DISTANCE = 12.0F;
	
	private static final double PANIC_SPEED = 1.1D;
	
	private static final double FLEE_DISTANCE = 8.0D;
	
	private final Entity entity;
	
	/**
	 * Создаёт команду по игровой сущности.
	 * @param parameters Массив ровно из одной игровой сущности.
	 */
	public InjectAvoidanceTaskToTurtleCommand(
			Object... parameters) {
		if (parameters.length != 1
			|| !(parameters[0] instanceof Entity)) {
			throw new IllegalArgumentException(
				"InjectAvoidanceTaskToTurtleCommand"
					+ " expects entity");
		}
		
		this.entity = (Entity) parameters[0];
	}
	
	@Override
	public void execute() {
		// Both tests are needed: isTurtle decides which mob this is, and the instanceof check
		// keeps the cast to EntityCreature below from throwing ClassCastException.
		if (!OECompat.isTurtle(this.entity)
			|| !(this.entity instanceof EntityCreature)) {
			return;
		}
		
		EntityCreature turtle =
			(EntityCreature) this.entity;
		
		EntityAIBase task =
			new EntityAITurtleAvoidZombie(
				turtle,
				InjectAvoidanceTaskToTurtleCommand
					.AVOID_DISTANCE,
				InjectAvoidanceTaskToTurtleCommand
					.PANIC_SPEED,
				InjectAvoidanceTaskToTurtleCommand
					.FLEE_DISTANCE);
		
		IOC.resolve(
				ICommand.class,
				"add-entity-ai-task",
				turtle,
				InjectAvoidanceTaskToTurtleCommand
					.TASK_PRIORITY,
				task)
			.execute();
	}
	
}
