/*
 * Contract for a deferred action with no arguments: its state is captured beforehand and execute
 * performs it.
 */
package ru.milelio.mc.ooundeadexpansion.core.command;

public interface ICommand {
    void execute();
}
