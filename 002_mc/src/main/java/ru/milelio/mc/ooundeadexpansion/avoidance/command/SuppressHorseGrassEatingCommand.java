/*
 * Handles one living-update event. When a horse passes func_110204_cc() and an entity that
 * InfectionRules counts as a zombie lies inside a box around it, it calls func_110227_p(false). It
 * returns early when the world's field_72995_K flag is set or the entity is not an AbstractHorse.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.command;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.event.entity.living.LivingEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;

/**
 * Прерывает поедание травы лошадью, пока рядом зомби.
 */
public final class SuppressHorseGrassEatingCommand
	implements ICommand {
	
	/**
	 * Given as the first and third arguments to func_72314_b, while VERTICAL_DISTANCE 3 is the
	 * middle one.
	 */
	private static final double AVOID_DISTANCE = 8.0D;
	
	private static final double VERTICAL_DISTANCE = 3.0D;
	
	private final LivingEvent.LivingUpdateEvent event;
	
	/**
	 * Создаёт команду по событию тика живой сущности.
	 * @param parameters Массив ровно из одного события обновления.
	 */
	public SuppressHorseGrassEatingCommand(
			Object... parameters) {
		if (parameters.length != 1
			|| !(parameters[0]
				instanceof LivingEvent.LivingUpdateEvent)) {
			throw new IllegalArgumentException(
				"SuppressHorseGrassEatingCommand"
					+ " expects living update event");
		}
		
		this.event =
			(LivingEvent.LivingUpdateEvent)
				parameters[0];
	}
	
	@Override
	public void execute() {
		EntityLivingBase living =
			this.event.getEntityLiving();
		
		if (living.field_70170_p.field_72995_K
			|| !(living instanceof AbstractHorse)) {
			return;
		}
		
		AbstractHorse horse =
			(AbstractHorse) living;
		
		if (!horse.func_110204_cc()) {
			return;
		}
		
		// Checked on every update while func_110204_cc() holds, so the call repeats for as long as
		// a zombie stays near.
		if (this.hasNearbyZombie(horse)) {
			horse.func_110227_p(false);
		}
	}
	
	/** Есть ли рядом с лошадью зомби. */
	private boolean hasNearbyZombie(
			AbstractHorse horse) {
		AxisAlignedBB box =
			horse.func_174813_aQ().func_72314_b(
				SuppressHorseGrassEatingCommand.AVOID_DISTANCE,
				SuppressHorseGrassEatingCommand.VERTICAL_DISTANCE,
				SuppressHorseGrassEatingCommand.AVOID_DISTANCE);
		
		List<EntityLivingBase> candidates =
			horse.field_70170_p
				.func_175647_a(
					EntityLivingBase.class,
					box,
					InfectionRules::isZombie);
		
		// A single match is enough; the list is only tested for emptiness.
		return !candidates.isEmpty();
	}
	
}
