/*
 * Produces the registration work for the hostile zombie horse. execute returns a MacroCommand that
 * wraps a replacement-entity registration for minecraft:zombie_horse, followed by a spawn
 * registration driven by ModConfig.ZOMBIE_HORSE.spawn. Nothing is registered here; the caller runs
 * the returned command.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.registration;

import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.core.command.MacroCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterReplacementEntityCommand;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterSpawnCommand;

public final class ZombieHorseReplacementRegistrationStrategy implements IStrategy {

    /**
     * Same vanilla id that ValidateZombieHorseReplacementStrategy builds its command with.
     */
    private static final ResourceLocation ZOMBIE_HORSE_ID =
            new ResourceLocation("minecraft", "zombie_horse");

    private static final String ZOMBIE_HORSE_NAME = "zombie_horse";
    private static final int ZOMBIE_HORSE_NUMERIC_ID = -1;

    @Override
    public Object execute(Object... args) {
        // Arguments are refused, so the commands are built only from these constants and the
        // config.
        if (args.length != 0) {
            throw new IllegalArgumentException(
                    "ZombieHorseReplacementRegistrationStrategy expects no arguments");
        }

        return new MacroCommand(
                new RegisterReplacementEntityCommand<>(
                        ZOMBIE_HORSE_ID,
                        ZOMBIE_HORSE_NUMERIC_ID,
                        ZOMBIE_HORSE_NAME,
                        EntityHostileZombieHorse.class,
                        64,
                        1,
                        true
                ),
                new RegisterSpawnCommand(
                        EntityHostileZombieHorse.class,
                        ModConfig.ZOMBIE_HORSE.spawn
                )
        );
    }
}
