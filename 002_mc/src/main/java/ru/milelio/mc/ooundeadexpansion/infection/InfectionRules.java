/*
 * Static predicates that tell zombies apart from other entities, with glow squid detection
 * delegated to OECompat.
 */
package ru.milelio.mc.ooundeadexpansion.infection;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;

import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.IZombieAnimal;

/** Predicates for identifying zombies and infection results. */
public final class InfectionRules {
	private InfectionRules() {
	}

	/**
	 * Vanilla zombies and their subclasses count here, unlike in isInfectionResult.
	 */
	public static boolean isZombie(Entity entity) {
		return entity instanceof EntityZombie
				|| entity instanceof IZombieAnimal
				|| entity instanceof EntityLivingBase && OECompat.isGlowSquid((EntityLivingBase) entity);
	}

	/**
	 * Only mod zombie animals and glow squids count as infection results; plain zombies do not.
	 */
	public static boolean isInfectionResult(EntityLivingBase entity) {
		return entity instanceof IZombieAnimal || OECompat.isGlowSquid(entity);
	}
}
