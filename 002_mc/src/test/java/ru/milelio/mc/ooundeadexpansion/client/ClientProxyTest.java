/*
 * Boots the mod on the client with the OE and FUTURE_MC integrations. For every definition in the
 * runtime's entity catalog, it checks that a renderer factory is registered, that the
 * RenderManager holds a renderer for that class, and that any texture in this mod's namespace
 * exists as a classpath asset. It then builds ClientEntityCatalog from a renderer list missing one
 * entry, and from one with an entry repeated, and expects the exact IllegalArgumentException
 * message for each case.
 */
package ru.milelio.mc.ooundeadexpansion.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModBootstrap;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;
import ru.milelio.mc.ooundeadexpansion.client.registration.ClientEntityCatalog;
import ru.milelio.mc.ooundeadexpansion.client.registration.ClientEntityCatalogFactory;
import ru.milelio.mc.ooundeadexpansion.client.registration.ClientRendererDefinition;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

class ClientProxyTest {
    private static final Logger LOG = LogManager.getLogger("test");

    @Test
    void clientStartRegistersARendererWithItsTextureForEveryEntity() throws Exception {
        TestHost.start("client", TestHost.OE, TestHost.FUTURE_MC);
        // A runtime is built from the bootstrap and the discovered integrations only to read the
        // entity definitions and the runtime config.
        ModRuntime runtime = ModBootstrap.create(LOG, ModIntegrations.discover(LOG));

        RenderManager manager = new RenderManager();
        // func_110775_a is declared on Render and is reached through reflection, made accessible
        // first, so it can be called on each renderer.
        Method texture = Render.class.getDeclaredMethod("func_110775_a", Entity.class);
        texture.setAccessible(true);
        WorldClient world = new WorldClient();
        for (ZombieEntityDefinition<?> definition : runtime.getEntityCatalog().getDefinitions()) {
            Class<? extends Entity> type = definition.getEntityClass();
            assertNotNull(RenderingRegistry.FACTORIES.get(type), type.getName());
            Render<?> render = manager.field_78729_o.get(type);
            assertNotNull(render, type.getName());
            // Each registered entity is instantiated in a client world and passed to the texture
            // method. The returned location is split on the colon into namespace and path.
            String[] location = texture.invoke(render, ForgeRegistries.ENTITIES.getValue(definition.getId()).newInstance(world)).toString().split(":");
            // Textures in other namespaces are skipped; only this mod's namespace is looked up
            // among the resources.
            if (location[0].equals("ooundeadexpansion")) {
                // A location such as ooundeadexpansion:textures/x.png must exist at
                // assets/ooundeadexpansion/textures/x.png.
                assertNotNull(getClass().getClassLoader().getResource("assets/" + location[0] + "/" + location[1]),
                        location[0] + ":" + location[1]);
            }
        }

        // The catalog refuses a renderer list lacking one of the common entities, or naming one twice.
        List<ClientRendererDefinition<?>> renderers = new ArrayList<>(ClientEntityCatalogFactory
                .create(runtime.getEntityCatalog(), runtime.getRuntimeConfig()).getRenderers());
        // With the first renderer removed, the constructor must name that renderer's entity class
        // as missing.
        ClientRendererDefinition<?> first = renderers.remove(0);
        assertEquals("Missing client renderer: " + first.getEntityClass().getName(), assertThrows(
                IllegalArgumentException.class,
                () -> new ClientEntityCatalog(runtime.getEntityCatalog(), renderers)).getMessage());
        // Putting it back twice leaves two copies, and the constructor must report that class as a
        // duplicate rather than accept the list.
        renderers.add(first);
        renderers.add(first);
        assertEquals("Duplicate client renderer: " + first.getEntityClass().getName(), assertThrows(
                IllegalArgumentException.class,
                () -> new ClientEntityCatalog(runtime.getEntityCatalog(), renderers)).getMessage());
    }
}
