/*
 * When a joining entity is an EntityLiving that OECompat.isGlowSquid accepts, hands it to
 * OECompat.addGlowSquidCombat. It passes the infection target classes and
 * InfectionRules::isInfectionResult as a method reference.
 */
package ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;

public final class HandleEntityJoinWorldGlowSquidCommand implements ICommand {
    private final EntityJoinWorldEvent event;

    public HandleEntityJoinWorldGlowSquidCommand(Object... args) {
        if (args.length != 1 || !(args[0] instanceof EntityJoinWorldEvent)) {
            throw new IllegalArgumentException("HandleEntityJoinWorldGlowSquidCommand expects entity join world event");
        }

        this.event = (EntityJoinWorldEvent) args[0];
    }

    @Override
    public void execute() {
        Entity entity = this.event.getEntity();
        // The EntityLiving test runs first, so the cast to EntityLivingBase cannot fail. Every
        // other entity returns with nothing changed.
        if (!(entity instanceof EntityLiving) || !OECompat.isGlowSquid((EntityLivingBase) entity)) {
            return;
        }

        OECompat.addGlowSquidCombat(
                (EntityLiving) entity,
                InfectionRegistry.targetClasses(),
                InfectionRules::isInfectionResult);
    }
}
