/*
 * Command that, when executed, hands a victim entity class and a world-to-entity factory to
 * InfectionRegistry.register; nothing is checked here, so null values reach the registry as given.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import java.util.function.Function;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;

public final class RegisterInfectionRuleCommand implements ICommand {

    private final Class<? extends EntityLivingBase> victimClass;
    /**
     * Stored and passed on unchanged; this class never calls it.
     */
    private final Function<World, EntityLiving> factory;

    public RegisterInfectionRuleCommand(Class<? extends EntityLivingBase> victimClass,
                                        Function<World, EntityLiving> factory) {
        this.victimClass = victimClass;
        this.factory = factory;
    }

    @Override
    public void execute() {
        InfectionRegistry.register(victimClass, factory);
    }
}
