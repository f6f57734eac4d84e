/*
 * Holds the client renderer list once it has passed two checks: no entity class appears twice, and
 * every entity class in the common EntityCatalog has a renderer. Either failure throws
 * IllegalArgumentException from the constructor, so no instance exists with a bad list.
 */
package ru.milelio.mc.ooundeadexpansion.client.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;

import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalog;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;

public final class ClientEntityCatalog {

    private final List<ClientRendererDefinition<?>> renderers;

    public ClientEntityCatalog(EntityCatalog commonCatalog, List<ClientRendererDefinition<?>> renderers) {
        validate(commonCatalog, renderers);
        // The list is copied before wrapping, so later changes to the caller's list do not reach
        // getRenderers.
        this.renderers = Collections.unmodifiableList(new ArrayList<>(renderers));
    }

    public List<ClientRendererDefinition<?>> getRenderers() {
        return renderers;
    }

    private static void validate(EntityCatalog commonCatalog,
                                 List<ClientRendererDefinition<?>> renderers) {
        Set<Class<? extends Entity>> rendererClasses = new HashSet<>();

        for (ClientRendererDefinition<?> renderer : renderers) {
            if (!rendererClasses.add(renderer.getEntityClass())) {
                throw new IllegalArgumentException(
                        "Duplicate client renderer: " + renderer.getEntityClass().getName());
            }
        }

        // Only this direction is checked, so renderers for classes absent from the common catalog
        // still pass.
        for (ZombieEntityDefinition<?> definition : commonCatalog.getDefinitions()) {
            if (!rendererClasses.contains(definition.getEntityClass())) {
                throw new IllegalArgumentException(
                        "Missing client renderer: " + definition.getEntityClass().getName());
            }
        }
    }
}
