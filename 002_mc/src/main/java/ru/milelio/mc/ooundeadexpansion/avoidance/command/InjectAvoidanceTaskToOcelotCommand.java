/*
 * Builds a SpeedModifiedAvoidEntityTask that keeps an ocelot away from entities InfectionRules
 * counts as zombies, and hands it to the add-entity-ai-task command at priority 4. Non-ocelots,
 * and ocelots for which func_70909_n() returns true, get no task.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import com.google.common.base.Predicate;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityOcelot;

import ru.milelio.mc.ooundeadexpansion.avoidance.task.SpeedModifiedAvoidEntityTask;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;

/**
 * Добавляет оцелоту задачу избегания зомби с ускорением при бегстве. В случае
 * одомашненного оцелота задача не добавляется.
 */
public final class InjectAvoidanceTaskToOcelotCommand
	implements ICommand {
	private static final int TASK_PRIORITY = 4;
	
	/**
	 * Zombies are looked for within 16, twice the 8 used by the llama, squid and villager
	 * commands.
	 */
	private static final float AVOID_DISTANCE = 16.0F;
	
	/**
	 * FAR_SPEED 0.8 and NEAR_SPEED 1.33 are passed to the task as its two speeds, so the near
	 * value is the larger one.
	 */
	private static final double FAR_SPEED = 0.8D;
	
	private static final double NEAR_SPEED = 1.33D;
	
	/**
	 * One fixed UUID, shared by every ocelot, is passed to the task together with the amount 0.08
	 * and a display name for the flee speed modifier.
	 */
	private static final UUID FLEE_SPEED_MODIFIER_ID =
		UUID.fromString(
			"65e71424-074d-49a6-8f86-88ef1f5e47df");
	
	private static final double FLEE_SPEED_MODIFIER = 0.08D;
	
	/** Проверяет зомби через единый набор правил инфекции. */
	private static final Predicate<EntityLivingBase> ZOMBIE_SELECTOR =
		InfectionRules::isZombie;
	
	private final Entity entity;
	
	/**
	 * Создаёт команду по игровой сущности.
	 * @param parameters Массив ровно из одной игровой сущности.
	 */
	public InjectAvoidanceTaskToOcelotCommand(
			Object... parameters) {
		if (parameters.length != 1
			|| !(parameters[0] instanceof Entity)) {
			throw new IllegalArgumentException(
				"InjectAvoidanceTaskToOcelotCommand"
					+ " expects entity");
		}
		
		this.entity = (Entity) parameters[0];
	}
	
	@Override
	public void execute() {
		// instanceof, so subclasses of EntityOcelot also qualify.
		if (!(this.entity instanceof EntityOcelot)) {
			return;
		}
		
		EntityOcelot ocelot =
			(EntityOcelot) this.entity;
		
		if (ocelot.func_70909_n()) {
			return;
		}
		
		SpeedModifiedAvoidEntityTask task =
			new SpeedModifiedAvoidEntityTask(
				ocelot,
				InjectAvoidanceTaskToOcelotCommand
					.ZOMBIE_SELECTOR,
				InjectAvoidanceTaskToOcelotCommand
					.AVOID_DISTANCE,
				InjectAvoidanceTaskToOcelotCommand
					.FAR_SPEED,
				InjectAvoidanceTaskToOcelotCommand
					.NEAR_SPEED,
				InjectAvoidanceTaskToOcelotCommand
					.FLEE_SPEED_MODIFIER_ID,
				"Ocelot zombie avoidance speed boost",
				InjectAvoidanceTaskToOcelotCommand
					.FLEE_SPEED_MODIFIER);
		
		IOC.resolve(
				ICommand.class,
				"add-entity-ai-task",
				ocelot,
				InjectAvoidanceTaskToOcelotCommand
					.TASK_PRIORITY,
				task)
			.execute();
	}
	
}
