/*
 * Lets callers ask whether an entity is partway through a cure.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

public interface CurableEntity {
    boolean isConverting();
}
