/*
 * Serves as the Forge mod entry point. In pre-initialization it discovers integrations, builds the
 * shared ModRuntime, registers the runtime's event handler on the Forge event bus, and passes the
 * runtime to the side-specific proxy. The proxy receives the same runtime again at initialization.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.bootstrap.proxy.CommonProxy;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModBootstrap;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.event.ModEventHandler;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

/**
 * The dependencies string only orders loading after the listed mod ids when they are present; it
 * does not require them.
 */
@Mod(
    modid = "ooundeadexpansion",
    name = "OOUndeadExpansion",
    version = "1.1.1",
    dependencies = "after:oe;after:futuremc",
    acceptedMinecraftVersions = "[1.12.2]"
)
public class OOUEMod {
    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion");
    /**
     * Forge injects the client or server proxy class here before the lifecycle handlers run, so
     * proxy is non-null in preInit and init.
     */
    @SidedProxy(
        clientSide = "ru.milelio.mc.ooundeadexpansion.client.ClientProxy",
        serverSide = "ru.milelio.mc.ooundeadexpansion.bootstrap.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    private ModRuntime runtime;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ModIntegrations integrations = ModIntegrations.discover(LOG);
        this.runtime = ModBootstrap.create(LOG, integrations);

        MinecraftForge.EVENT_BUS.register(new ModEventHandler(runtime));

        proxy.preInit(event, runtime);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Uses the runtime stored by preInit, which Forge fires first, so runtime is already set
        // here.
        proxy.init(event, runtime);
    }
}
