/*
 * Adds an EntityAILlamaAvoidZombie task to a llama, built from the fixed distance and speed values
 * below, through the add-entity-ai-task command.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityLlama;

import ru.milelio.mc.ooundeadexpansion.avoidance.task.EntityAILlamaAvoidZombie;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

/**
 * Добавляет ламе задачу избегания зомби.
 */
public final class InjectAvoidanceTaskToLlamaCommand
	implements ICommand {
	private static final int TASK_PRIORITY = 1;
	
	private static final float AVOID_DISTANCE = 8.0F;
	
	private static final double SPEED = 2.0D;
	
	private static final double FLEE_DISTANCE = 8.0D;
	
	private final Entity entity;
	
	/**
	 * Создаёт команду по игровой сущности.
	 * @param parameters Массив ровно из одной игровой сущности.
	 */
	public InjectAvoidanceTaskToLlamaCommand(
			Object... parameters) {
		// Exactly one Entity argument is accepted; an empty array, extra arguments or a null
		// element throw IllegalArgumentException.
		if (parameters.length != 1
			|| !(parameters[0] instanceof Entity)) {
			throw new IllegalArgumentException(
				"InjectAvoidanceTaskToLlamaCommand"
					+ " expects entity");
		}
		
		this.entity = (Entity) parameters[0];
	}
	
	@Override
	public void execute() {
		// Exact class comparison, so subclasses of EntityLlama are skipped, unlike the instanceof
		// test in the ocelot command.
		if (this.entity.getClass() != EntityLlama.class) {
			return;
		}
		
		EntityLlama llama = (EntityLlama) this.entity;
		
		EntityAIBase task =
			new EntityAILlamaAvoidZombie(
				llama,
				InjectAvoidanceTaskToLlamaCommand
					.AVOID_DISTANCE,
				InjectAvoidanceTaskToLlamaCommand
					.SPEED,
				InjectAvoidanceTaskToLlamaCommand
					.FLEE_DISTANCE);
		
		// The task is handed to the command resolved under the literal key add-entity-ai-task with
		// priority 1 rather than added to the llama here.
		IOC.resolve(
				ICommand.class,
				"add-entity-ai-task",
				llama,
				InjectAvoidanceTaskToLlamaCommand
					.TASK_PRIORITY,
				task)
			.execute();
	}
	
}
