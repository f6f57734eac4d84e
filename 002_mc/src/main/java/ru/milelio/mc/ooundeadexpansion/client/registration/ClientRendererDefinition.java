/*
 * Pairs an entity class with the factory for its renderer; the shared T makes a renderer for
 * another entity type fail to compile. Neither value is null-checked.
 */
package ru.milelio.mc.ooundeadexpansion.client.registration;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public final class ClientRendererDefinition<T extends Entity> {

    private final Class<T> entityClass;
    private final IRenderFactory<T> rendererFactory;

    public ClientRendererDefinition(Class<T> entityClass, IRenderFactory<T> rendererFactory) {
        this.entityClass = entityClass;
        this.rendererFactory = rendererFactory;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public IRenderFactory<T> getRendererFactory() {
        return rendererFactory;
    }
}
