package ru.milelio.mc.ooundeadexpansion.client;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.milelio.mc.ooundeadexpansion.bootstrap.proxy.CommonProxy;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;
import ru.milelio.mc.ooundeadexpansion.client.particle.LlamaSpitParticleHandler;
import ru.milelio.mc.ooundeadexpansion.client.registration.ClientEntityCatalogFactory;
import ru.milelio.mc.ooundeadexpansion.client.registration.ClientRegistrationService;

/**
 * Client side adds renderers after the common entity registration.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event, ModRuntime runtime) {
        // Entities are registered first, in the common preInit, and only then are their renderers
        // attached; the catalog checks that every common entity has one.
        super.preInit(event, runtime);

        new ClientRegistrationService(ClientEntityCatalogFactory.create(
                runtime.getEntityCatalog(), runtime.getRuntimeConfig())).registerAll();
        MinecraftForge.EVENT_BUS.register(new LlamaSpitParticleHandler(runtime.getRuntimeConfig()));
    }
}
