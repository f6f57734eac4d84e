/*
 * A command whose execute does nothing, for places that need an ICommand but no action.
 */
package ru.milelio.mc.ooundeadexpansion.core.command;

public final class EmptyCommand implements ICommand {
    @Override
    public void execute() {
    }
}
