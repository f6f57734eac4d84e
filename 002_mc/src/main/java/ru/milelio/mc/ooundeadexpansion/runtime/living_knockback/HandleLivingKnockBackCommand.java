package ru.milelio.mc.ooundeadexpansion.runtime.living_knockback;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.sheep.EntityZombieSheep;

/**
 * Adjusts knockback only when the attacker is an EntityZombieSheep. Every other event passes
 * through unchanged.
 */
public final class HandleLivingKnockBackCommand implements ICommand {
    private final LivingKnockBackEvent event;

    /**
     * Takes exactly one argument, a LivingKnockBackEvent. Any other count or type throws
     * IllegalArgumentException.
     */
    public HandleLivingKnockBackCommand(Object... args) {
        if (args.length == 1 && args[0] instanceof LivingKnockBackEvent) {
            this.event = (LivingKnockBackEvent) args[0];
        } else {
            throw new IllegalArgumentException("HandleLivingKnockBackCommand expects living knock back event");
        }
    }

    @Override
    public void execute() {
        Entity attacker = event.getAttacker();
        if (!(attacker instanceof EntityZombieSheep)) {
            return;
        }

        EntityZombieSheep sheep = (EntityZombieSheep) attacker;
        event.setStrength(sheep.modifyKnockbackStrength(event.getStrength()));
    }
}
