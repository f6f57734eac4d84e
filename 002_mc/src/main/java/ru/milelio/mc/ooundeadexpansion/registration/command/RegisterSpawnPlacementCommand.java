/*
 * Sets the spawn placement type for a living entity class in EntitySpawnPlacementRegistry, from
 * typed values or a two-element argument array.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;

public final class RegisterSpawnPlacementCommand implements ICommand {

    private final Class<? extends EntityLiving> entityClass;
    /**
     * RegisterBootstrap passes IN_WATER for the dolphin; this field is where that choice reaches
     * the game registry.
     */
    private final EntityLiving.SpawnPlacementType placementType;

    /**
     * toEntityClass is evaluated first and checks length and both types, so toPlacementType can
     * cast without a check of its own.
     */
    public RegisterSpawnPlacementCommand(Object... args) {
        this(toEntityClass(args), toPlacementType(args));
    }

    public RegisterSpawnPlacementCommand(Class<? extends EntityLiving> entityClass,
                                         EntityLiving.SpawnPlacementType placementType) {
        this.entityClass = entityClass;
        this.placementType = placementType;
    }

    @Override
    public void execute() {
        EntitySpawnPlacementRegistry.setPlacementType(entityClass, placementType);
    }

    private static Class<? extends EntityLiving> toEntityClass(Object[] args) {
        if (args.length != 2 ||
                !(args[0] instanceof Class<?>) ||
                !(args[1] instanceof EntityLiving.SpawnPlacementType)) {
            throw new IllegalArgumentException("RegisterSpawnPlacementCommand expects entity class, placement type");
        }
        // asSubclass throws ClassCastException for a class that is not an EntityLiving subclass.
        return ((Class<?>) args[0]).asSubclass(EntityLiving.class);
    }

    private static EntityLiving.SpawnPlacementType toPlacementType(Object[] args) {
        return (EntityLiving.SpawnPlacementType) args[1];
    }
}
