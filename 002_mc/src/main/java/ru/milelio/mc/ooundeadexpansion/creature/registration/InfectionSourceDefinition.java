/*
 * Pairs a victim entity class with the InfectionStateTransfer that
 * ZombieEntityDefinition.Builder.infects records for it; both values are fixed at construction.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import net.minecraft.entity.EntityLivingBase;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionStateTransfer;

public final class InfectionSourceDefinition {
	private final Class<? extends EntityLivingBase> victimClass;
	private final InfectionStateTransfer stateTransfer;

	/**
	 * The single-argument Builder.infects passes a transfer with an empty body, so in that case
	 * only the victim class carries meaning.
	 */
	public InfectionSourceDefinition(
			final Class<? extends EntityLivingBase> victimClass,
			final InfectionStateTransfer stateTransfer) {
		this.victimClass = victimClass;
		this.stateTransfer = stateTransfer;
	}

	public Class<? extends EntityLivingBase> getVictimClass() {
		return victimClass;
	}

	public InfectionStateTransfer getStateTransfer() {
		return stateTransfer;
	}
}
