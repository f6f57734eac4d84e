/*
 * Contract for anything the container can run with a variable argument list and an untyped result.
 */
package ru.milelio.mc.ooundeadexpansion.core.strategy;

public interface IStrategy {
    Object execute(Object... args);
}
