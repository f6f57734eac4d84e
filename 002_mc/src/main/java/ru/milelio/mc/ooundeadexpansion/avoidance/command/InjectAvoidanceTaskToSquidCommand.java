/*
 * Adds an EntityAISquidAvoidZombie task with distance 8 and speed 0.2 to a squid, through
 * add-entity-ai-task at priority 1.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntitySquid;

import ru.milelio.mc.ooundeadexpansion.avoidance.task.EntityAISquidAvoidZombie;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

/**
 * Добавляет кальмару задачу избегания зомби.
 */
public final class InjectAvoidanceTaskToSquidCommand
	implements ICommand {
	private static final float AVOID_DISTANCE = 8.0F;
	
	private static final int TASK_PRIORITY = 1;
	
	/**
	 * Passed as a float; the squid task takes no separate flee distance, unlike the llama and
	 * turtle tasks.
	 */
	private static final float SQUID_AVOID_SPEED = 0.2F;
	
	private final Entity entity;
	
	/**
	 * Создаёт команду по игровой сущности.
	 * @param parameters Массив ровно из одной игровой сущности.
	 */
	public InjectAvoidanceTaskToSquidCommand(
			Object... parameters) {
		// Exactly one Entity argument; any other argument list throws IllegalArgumentException.
		if (parameters.length != 1
			|| !(parameters[0] instanceof Entity)) {
			throw new IllegalArgumentException(
				"InjectAvoidanceTaskToSquidCommand"
					+ " expects entity");
		}
		
		this.entity = (Entity) parameters[0];
	}
	
	@Override
	public void execute() {
		// Exact class test, so any subclass of EntitySquid is left without this task.
		if (this.entity.getClass()
			!= EntitySquid.class) {
			return;
		}
		
		EntitySquid squid =
			(EntitySquid) this.entity;
		
		EntityAIBase task =
			new EntityAISquidAvoidZombie(
				squid,
				InjectAvoidanceTaskToSquidCommand
					.AVOID_DISTANCE,
				InjectAvoidanceTaskToSquidCommand
					.SQUID_AVOID_SPEED);
		
		IOC.resolve(
				ICommand.class,
				"add-entity-ai-task",
				squid,
				InjectAvoidanceTaskToSquidCommand
					.TASK_PRIORITY,
				task)
			.execute();
	}
	
}
