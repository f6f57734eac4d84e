/*
 * Chooses whether a rule matches subclasses too, or only its exact class.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule;

public enum AvoidanceMatchType
{
	INSTANCE_OF,
	EXACT
}
