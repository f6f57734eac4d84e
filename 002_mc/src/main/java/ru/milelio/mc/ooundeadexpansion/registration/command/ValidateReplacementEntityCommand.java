/*
 * Checks, after a replacement registration, that both the Forge entity registry and EntityList map
 * the given id to exactly the expected class, throwing IllegalStateException on either mismatch.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;

public final class ValidateReplacementEntityCommand<T extends Entity> implements ICommand {

    private final ResourceLocation id;
    private final Class<T> entityClass;

    public ValidateReplacementEntityCommand(ResourceLocation id, Class<T> entityClass) {
        this.id = id;
        this.entityClass = entityClass;
    }

    @Override
    public void execute() {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(id);
        // Classes are compared by identity with !=, so a subclass of the expected class also
        // fails.
        if (entry == null || entry.getEntityClass() != entityClass) {
            throw new IllegalStateException(String.format(
                    "%s was not replaced by %s", id, entityClass.getName()));
        }
        // A separate check, since the Forge registry entry can match while EntityList still maps
        // the id to another class; the message names the class it found.
        if (EntityList.getClass(id) != entityClass) {
            throw new IllegalStateException(String.format(
                    "EntityList still resolves %s to %s", id, EntityList.getClass(id)));
        }
    }
}
