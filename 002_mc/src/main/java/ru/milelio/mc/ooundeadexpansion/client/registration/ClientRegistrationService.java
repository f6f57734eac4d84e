/*
 * Hands each definition in a ClientEntityCatalog to the Forge RenderingRegistry, in catalog order.
 */
package ru.milelio.mc.ooundeadexpansion.client.registration;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public final class ClientRegistrationService {

    private final ClientEntityCatalog catalog;

    public ClientRegistrationService(ClientEntityCatalog catalog) {
        this.catalog = catalog;
    }

    public void registerAll() {
        for (ClientRendererDefinition<?> renderer : catalog.getRenderers()) {
            register(renderer);
        }
    }

    /**
     * The type parameter captures the wildcard once, so the class and factory passed to the
     * registry share the same T.
     */
    private static <T extends Entity> void register(
            ClientRendererDefinition<T> renderer) {
        RenderingRegistry.registerEntityRenderingHandler(
                renderer.getEntityClass(),
                renderer.getRendererFactory()
        );
    }
}
