/*
 * Runs six avoidance-injection commands, resolved from IOC by key, on the entity that joined the
 * world, passing each the same entity.
 */
package ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;

public final class HandleEntityJoinWorldAnimalAvoidanceCommand implements ICommand {
    private final EntityJoinWorldEvent event;

    /**
     * A wrong argument fails here at construction with IllegalArgumentException, not later in
     * execute.
     */
    public HandleEntityJoinWorldAnimalAvoidanceCommand(Object... args) {
        if (args.length != 1 || !(args[0] instanceof EntityJoinWorldEvent)) {
            throw new IllegalArgumentException("HandleEntityJoinWorldAnimalAvoidanceCommand expects entity join world event");
        }

        this.event = (EntityJoinWorldEvent) args[0];
    }

    @Override
    public void execute() {
        Entity entity = this.event.getEntity();
        // All six are resolved and executed in this fixed order for every entity, with no
        // entity-type filtering in this class. An exception from one stops the ones after it.
        IOC.resolve(ICommand.class, "inject-avoidance-task-to-villager", entity).execute();
        IOC.resolve(ICommand.class, "inject-avoidance-task-to-ocelot", entity).execute();
        IOC.resolve(ICommand.class, "inject-avoidance-task-to-turtle", entity).execute();
        IOC.resolve(ICommand.class, "inject-avoidance-task-to-llama", entity).execute();
        IOC.resolve(ICommand.class, "inject-avoidance-task-to-squid", entity).execute();
        IOC.resolve(ICommand.class, "inject-avoidance-task-to-registry-entity", entity).execute();
    }
}
