/*
 * Registers one mod entity with Forge from a name, numeric id and class, using fixed tracking
 * settings shared by every entity it registers.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import ru.milelio.mc.ooundeadexpansion.OOUEMod;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;

public final class RegisterModEntityCommand implements ICommand {

    /**
     * These three values go to registerModEntity unchanged for each entity, so changing one
     * changes every entity registered through this class.
     */
    private static final int TRACKING_RANGE = 64;
    private static final int UPDATE_FREQUENCY = 1;
    private static final boolean SENDS_VELOCITY_UPDATES = true;

    private final ResourceLocation id;
    private final Class<? extends Entity> entityClass;
    private final String name;
    private final int entityId;

    public RegisterModEntityCommand(Object... args) {
        if (args.length != 3 ||
                !(args[0] instanceof String) ||
                !(args[1] instanceof Integer) ||
                !(args[2] instanceof Class<?>)) {
            throw new IllegalArgumentException("RegisterModEntityCommand expects name, entity id, entity class");
        }
        this.name = (String) args[0];
        this.entityId = (int) args[1];
        // asSubclass throws ClassCastException when the class given is not an Entity subclass,
        // even after the length and type checks above have passed.
        this.entityClass = ((Class<?>) args[2]).asSubclass(Entity.class);
        this.id = new ResourceLocation("ooundeadexpansion", name);
    }

    @Override
    public void execute() {
        EntityRegistry.registerModEntity(id, entityClass, name, entityId,
                OOUEMod.instance, TRACKING_RANGE, UPDATE_FREQUENCY, SENDS_VELOCITY_UPDATES);
    }
}
