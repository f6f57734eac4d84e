/*
 * Gives a villager three separate avoidance tasks, one each for EntityHostileGlowSquid,
 * EntityZombieDolphin and EntityZombieTurtle, all with distance 8, speed 0.6 and priority 1. Each
 * task is built by the CREATE_AVOID_ENTITY_TASK strategy and added through add-entity-ai-task.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;

import ru.milelio.mc.ooundeadexpansion.avoidance.AvoidanceBootstrap;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.turtle.EntityZombieTurtle;

/**
 * Добавляет жителям деревни задачи бегства от враждебного светящегося
 * кальмара, зомби-дельфина и зомби-черепахи на приоритете 1.
 */
public final class InjectAvoidanceTaskToVillagerCommand
	implements ICommand {
	private static final float AVOID_DISTANCE = 8.0F;
	
	private static final double AVOID_SPEED = 0.6D;
	
	private static final int TASK_PRIORITY = 1;
	
	private final Entity entity;
	
	/**
	 * Takes exactly one Entity; any other argument list throws IllegalArgumentException.
	 */
	public InjectAvoidanceTaskToVillagerCommand(Object... parameters) {
		if (parameters.length != 1 || !(parameters[0] instanceof Entity)) {
			throw new IllegalArgumentException(
				"InjectAvoidanceTaskToVillagerCommand"
				+ " expects entity");
		}
		
		this.entity = (Entity) parameters[0];
	}
	
	@Override
	public void execute() {
		// instanceof, so villager subclasses are included.
		if (!(this.entity instanceof EntityVillager)) {
			return;
		}
		
		EntityVillager villager = (EntityVillager) this.entity;
		
		InjectAvoidanceTaskToVillagerCommand.addAvoidanceTask(
			villager,
			EntityHostileGlowSquid.class);
		
		InjectAvoidanceTaskToVillagerCommand.addAvoidanceTask(
			villager,
			EntityZombieDolphin.class);
		
		InjectAvoidanceTaskToVillagerCommand.addAvoidanceTask(
			villager,
			EntityZombieTurtle.class);
	}
	
	/**
	 * Builds and adds one task for the given class; execute calls it three times, so each execute
	 * adds three tasks at the same priority.
	 */
	private static void addAvoidanceTask(
			EntityVillager villager,
			Class<? extends Entity> avoided) {
		// null is passed where the registry command passes its zombie selector, and AVOID_SPEED
		// 0.6 fills both speed arguments.
		EntityAIBase task =
			IOC.resolve(
				EntityAIBase.class,
				AvoidanceBootstrap.CREATE_AVOID_ENTITY_TASK,
				villager,
				avoided,
				null,
				InjectAvoidanceTaskToVillagerCommand.AVOID_DISTANCE,
				InjectAvoidanceTaskToVillagerCommand.AVOID_SPEED,
				InjectAvoidanceTaskToVillagerCommand.AVOID_SPEED);
		
		IOC.resolve(
				ICommand.class,
				"add-entity-ai-task",
				villager,
				InjectAvoidanceTaskToVillagerCommand.TASK_PRIORITY,
				task)
			.execute();
	}
}
