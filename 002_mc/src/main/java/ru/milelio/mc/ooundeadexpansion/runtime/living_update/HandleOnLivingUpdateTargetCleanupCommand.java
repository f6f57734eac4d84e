package ru.milelio.mc.ooundeadexpansion.runtime.living_update;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

/**
 * Drops zombie targets that TargetFilters no longer allows, so a target that has become invalid is
 * released instead of pursued.
 */
public final class HandleOnLivingUpdateTargetCleanupCommand implements ICommand {
    private final LivingEvent.LivingUpdateEvent event;

    public HandleOnLivingUpdateTargetCleanupCommand(Object... args) {
        if (args.length == 1 && args[0] instanceof LivingEvent.LivingUpdateEvent) {
            this.event = (LivingEvent.LivingUpdateEvent) args[0];
        } else {
            throw new IllegalArgumentException("HandleOnLivingUpdateTargetCleanupCommand expects living update event");
        }
    }

    @Override
    public void execute() {
        EntityLivingBase living = event.getEntityLiving();
        // Skips the event when the world's field_72995_K flag is set, for non-EntityLiving
        // entities, and for anything InfectionRules does not count as a zombie.
        if (living.field_70170_p.field_72995_K || !(living instanceof EntityLiving) || !InfectionRules.isZombie(living)) {
            return;
        }

        EntityLiving entity = (EntityLiving) living;
        EntityLivingBase currentTarget = entity.func_70638_az();
        // The two targets are checked independently, so a valid one is kept even when the other is
        // cleared.
        if (currentTarget != null && !TargetFilters.canTarget(currentTarget)) {
            entity.func_70624_b(null);
        }

        EntityLivingBase revengeTarget = entity.func_70643_av();
        if (revengeTarget != null && !TargetFilters.canTarget(revengeTarget)) {
            entity.func_70604_c(null);
        }
    }
}
