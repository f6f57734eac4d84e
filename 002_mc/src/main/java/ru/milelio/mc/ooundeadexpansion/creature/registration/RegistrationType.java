/*
 * Marks whether a definition adds a new entity or replaces an existing registration.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

public enum RegistrationType {
	MOD_ENTITY,
	REPLACEMENT
}
