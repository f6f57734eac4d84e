/*
 * Registers a spawn egg with two colours for an entity in the ooundeadexpansion namespace, built
 * either from typed values or from a loosely typed argument array.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;

public final class RegisterEggCommand implements ICommand {

    private final ResourceLocation id;
    private final int primaryColor;
    private final int secondaryColor;

    /**
     * Java evaluates the arguments to this(...) left to right, so toResourceLocation checks all
     * three values before the casts in the colour helpers run.
     */
    public RegisterEggCommand(Object... args) {
        this(toResourceLocation(args), toPrimaryColor(args), toSecondaryColor(args));
    }

    public RegisterEggCommand(ResourceLocation id, int primaryColor, int secondaryColor) {
        this.id = id;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public void execute() {
        EntityRegistry.registerEgg(id, primaryColor, secondaryColor);
    }

    private static ResourceLocation toResourceLocation(Object[] args) {
        // A null element, or a boxed value of another type such as a Long colour, fails instanceof
        // and gives the exception.
        if (args.length != 3 ||
                !(args[0] instanceof String) ||
                !(args[1] instanceof Integer) ||
                !(args[2] instanceof Integer)) {
            throw new IllegalArgumentException("RegisterEggCommand expects name, primary color, secondary color");
        }
        // For example "zombie_cow" becomes ooundeadexpansion:zombie_cow, the same id
        // RegisterModEntityCommand builds from that name.
        return new ResourceLocation("ooundeadexpansion", (String) args[0]);
    }

    private static int toPrimaryColor(Object[] args) {
        return (int) args[1];
    }

    private static int toSecondaryColor(Object[] args) {
        return (int) args[2];
    }
}
