package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

/**
 * Marker interface for entities produced by infection conversion.
 */
public interface InfectionResult {}
