/*
 * Immutable holder for two colour ints with getters only; values are kept exactly as given,
 * unchecked.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

/**
 * Spawn egg base and spot colors.
 */
public final class EggColors {
	private final int primary;
	private final int secondary;

	public EggColors(final int primary, final int secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public int getPrimary() {
		return primary;
	}

	public int getSecondary() {
		return secondary;
	}
}
