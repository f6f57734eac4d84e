package ru.milelio.mc.ooundeadexpansion.zombie.identity;

/**
 * Implemented by zombified animal entities.
 * Tells whether the entity is currently being cured.
 */
public interface IZombieAnimal {
    /**
     * True while a cure is in progress on this zombie animal.
     */
    boolean isConverting();
}
