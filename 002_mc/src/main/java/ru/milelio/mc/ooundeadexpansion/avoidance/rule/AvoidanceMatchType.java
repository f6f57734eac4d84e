/*
 * Chooses how AvoidanceRule compares an entity's class to its own.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.rule;

public enum AvoidanceMatchType {

    INSTANCE_OF,
    EXACT
}
