/*
 * Applies a mount rule when an entity joins the world, and it has two cases. A chicken that
 * func_152116_bZ flags, or that carries an entity InfectionRules.isZombie accepts, is cancelled.
 * An accepted entity that joins while its func_184187_bx is a chicken is separated from it.
 */
package ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;

public final class HandleEntityJoinWorldMountRuleCommand implements ICommand {
    private final EntityJoinWorldEvent event;

    public HandleEntityJoinWorldMountRuleCommand(Object... args) {
        if (args.length != 1 || !(args[0] instanceof EntityJoinWorldEvent)) {
            throw new IllegalArgumentException("HandleEntityJoinWorldMountRuleCommand expects entity join world event");
        }

        this.event = (EntityJoinWorldEvent) args[0];
    }

    @Override
    public void execute() {
        Entity entity = this.event.getEntity();
        // Chicken jockeys are not allowed to spawn: dismount riders and cancel the chicken
        if (entity instanceof EntityChicken
                && (((EntityChicken) entity).func_152116_bZ() || hasZombiePassenger(entity))) {
            // Each entity from func_184188_bt gets func_184210_p before the event is cancelled.
            // The return then skips the second rule for the chicken.
            for (Entity passenger : entity.func_184188_bt()) {
                passenger.func_184210_p();
            }
            this.event.setCanceled(true);
            return;
        }

        // This case runs when the zombie itself is the joining entity. It gets func_184210_p and
        // the chicken gets func_70106_y, while this event stays uncancelled.
        if (entity instanceof EntityLivingBase && InfectionRules.isZombie(entity)) {
            Entity riding = entity.func_184187_bx();
            if (riding instanceof EntityChicken) {
                entity.func_184210_p();
                riding.func_70106_y();
            }
        }
    }

    /**
     * Returns true on the first entity from func_184188_bt that InfectionRules.isZombie accepts,
     * and false when there is none, including when the list is empty.
     */
    private boolean hasZombiePassenger(Entity entity) {
        for (Entity passenger : entity.func_184188_bt()) {
            if (InfectionRules.isZombie(passenger)) {
                return true;
            }
        }
        return false;
    }
}
