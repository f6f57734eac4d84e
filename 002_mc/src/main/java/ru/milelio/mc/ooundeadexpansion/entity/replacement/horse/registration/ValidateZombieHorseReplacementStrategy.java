/*
 * Builds a new ValidateReplacementEntityCommand on each call, pairing the minecraft:zombie_horse
 * id with EntityHostileZombieHorse. The strategy only creates the command, and running it is left
 * to the caller.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.registration;

import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.registration.command.ValidateReplacementEntityCommand;

public final class ValidateZombieHorseReplacementStrategy implements IStrategy {

    private static final ResourceLocation ZOMBIE_HORSE_ID =
            new ResourceLocation("minecraft", "zombie_horse");

    @Override
    public Object execute(Object... args) {
        // Any argument is rejected rather than ignored, so callers must invoke execute with none.
        if (args.length != 0) {
            throw new IllegalArgumentException(
                    "ValidateZombieHorseReplacementStrategy expects no arguments");
        }

        return new ValidateReplacementEntityCommand<>(
                ZOMBIE_HORSE_ID,
                EntityHostileZombieHorse.class
        );
    }
}
