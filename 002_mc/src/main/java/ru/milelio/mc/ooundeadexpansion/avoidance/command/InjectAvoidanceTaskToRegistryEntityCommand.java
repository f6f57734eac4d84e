/*
 * Adds a zombie-avoidance task to an EntityCreature that has a rule in the avoidance registry,
 * taking distance, speed and priority from that rule. The rule comes from GET_AVOIDANCE_RULE, the
 * task from CREATE_AVOID_ENTITY_TASK, and it is added through add-entity-ai-task.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

import ru.milelio.mc.ooundeadexpansion.avoidance.AvoidanceBootstrap;
import ru.milelio.mc.ooundeadexpansion.avoidance.rule.AvoidanceRule;
import ru.milelio.mc.ooundeadexpansion.avoidance.task.AvoidanceTargetSelector;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;

/**
 * Добавляет сущности задачу избегания зомби с параметрами из реестра правил
 * избегания, если для неё есть правило. Зомби выбирается целью, только пока у
 * сущности нет обидчика.
 */
public final class InjectAvoidanceTaskToRegistryEntityCommand
	implements ICommand {
	private final Entity entity;
	
	/**
	 * Создаёт команду по игровой сущности.
	 * @param parameters Массив ровно из одной игровой сущности.
	 */
	public InjectAvoidanceTaskToRegistryEntityCommand(
			Object... parameters) {
		if (parameters.length != 1
			|| !(parameters[0] instanceof Entity)) {
			throw new IllegalArgumentException(
				"InjectAvoidanceTaskToRegistryEntityCommand"
					+ " expects entity");
		}
		
		this.entity = (Entity) parameters[0];
	}
	
	@Override
	public void execute() {
		if (!(this.entity instanceof EntityCreature)) {
			return;
		}
		
		// Resolved without a type argument, so the result is cast here; null means no rule matched
		// and nothing is added.
		AvoidanceRule rule =
			(AvoidanceRule) IOC.resolve(
				AvoidanceBootstrap
					.GET_AVOIDANCE_RULE,
				this.entity);
		
		if (rule == null) {
			return;
		}
		
		EntityCreature creature =
			(EntityCreature) this.entity;
		
		// The lambda reads func_70643_av() each time a target is tested, not once here, so zombies
		// are rejected as targets whenever that value is non-null.
		AvoidanceTargetSelector selector = target ->
			creature.func_70643_av() == null
				&& InfectionRules.isZombie(target);
		
		// The rule holds a single speed, so it fills both speed arguments; EntityLivingBase.class
		// is broad and the selector does the zombie filtering.
		EntityAIBase task =
			IOC.resolve(
				EntityAIBase.class,
				AvoidanceBootstrap
					.CREATE_AVOID_ENTITY_TASK,
				creature,
				EntityLivingBase.class,
				selector,
				rule.getAvoidDistance(),
				rule.getSpeed(),
				rule.getSpeed());
		
		IOC.resolve(
				ICommand.class,
				"add-entity-ai-task",
				creature,
				rule.getPriority(),
				task)
			.execute();
	}
	
}
