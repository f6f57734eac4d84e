/*
 * Holds the three tracker values passed to EntityEntryBuilder.tracker for an entity: range, update
 * frequency and whether velocity updates are sent.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

public final class TrackingPolicy {
	/**
	 * Builder default: range 64, update frequency 1, velocity updates on.
	 */
	public static final TrackingPolicy STANDARD = new TrackingPolicy(64, 1, true);

	private final int range;
	private final int updateFrequency;
	private final boolean sendsVelocityUpdates;

	public TrackingPolicy(
			final int range,
			final int updateFrequency,
			final boolean sendsVelocityUpdates) {
		this.range = range;
		this.updateFrequency = updateFrequency;
		this.sendsVelocityUpdates = sendsVelocityUpdates;
	}

	public int getRange() {
		return range;
	}

	public int getUpdateFrequency() {
		return updateFrequency;
	}

	public boolean sendsVelocityUpdates() {
		return sendsVelocityUpdates;
	}
}
