/*
 * Builds the registration work for the hostile glow squid as one command. Callers pass the numeric
 * entity id as the single argument, and wrong arguments throw. When OECompat reports its mod
 * absent, an EmptyCommand comes back instead. Otherwise a MacroCommand groups three things: entity
 * registration under the oe:glow_squid id, an in-water spawn placement, and spawn entries from
 * ModConfig.GLOW_SQUID.spawn. The command is returned for the caller to run, not run here.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.registration;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.EmptyCommand;
import ru.milelio.mc.ooundeadexpansion.core.command.MacroCommand;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterReplacementEntityCommand;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterSpawnCommand;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterSpawnPlacementCommand;

public final class GlowSquidReplacementRegistrationStrategy implements IStrategy {

    /**
     * Must match the id in ValidateGlowSquidReplacementStrategy, which declares its own copy.
     */
    private static final ResourceLocation GLOW_SQUID_ID = new ResourceLocation("oe", "glow_squid");
    private static final String GLOW_SQUID_NAME = "glow_squid";
    private static final int GLOW_SQUID_EGG_PRIMARY = 0x223B4D;
    private static final int GLOW_SQUID_EGG_SECONDARY = 0x80FFBF;

    @Override
    public Object execute(Object... args) {
        // Arguments are checked before the compat check, so a bad call throws even when the other
        // mod is absent.
        if (args.length != 1 || !(args[0] instanceof Integer)) {
            throw new IllegalArgumentException("GlowSquidReplacementRegistrationStrategy expects glow squid id");
        } else if (!OECompat.isLoaded()) {
            return new EmptyCommand();
        }

        // The instanceof check above guarantees that this cast and unboxing succeed.
        int glowSquidEntityId = (int) args[0];
        return new MacroCommand(
                new RegisterReplacementEntityCommand<>(
                        GLOW_SQUID_ID,
                        glowSquidEntityId,
                        GLOW_SQUID_NAME,
                        EntityHostileGlowSquid.class,
                        100,
                        1,
                        true,
                        GLOW_SQUID_EGG_PRIMARY,
                        GLOW_SQUID_EGG_SECONDARY
                ),
                new RegisterSpawnPlacementCommand(
                        EntityHostileGlowSquid.class,
                        EntityLiving.SpawnPlacementType.IN_WATER
                ),
                new RegisterSpawnCommand(
                        EntityHostileGlowSquid.class,
                        ModConfig.GLOW_SQUID.spawn
                )
        );
    }
}
