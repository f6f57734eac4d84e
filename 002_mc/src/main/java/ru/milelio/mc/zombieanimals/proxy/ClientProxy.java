/*
 * Client-side proxy that binds a renderer to each custom entity class during pre-initialization.
 * It first runs CommonProxy.preInit, which registers the entities, and then makes fourteen
 * RenderingRegistry calls. Each call pairs an entity class with a renderer constructor reference
 * used as the factory that Forge calls later to build the renderer. Initialization is inherited
 * unchanged from CommonProxy.
 */
package ru.milelio.mc.zombieanimals.proxy;

import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.milelio.mc.zombieanimals.client.render.RenderHostileGlowSquid;
import ru.milelio.mc.zombieanimals.client.render.RenderHostileZombieHorse;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieChicken;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieCow;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieDolphin;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieLlama;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieLlamaSpit;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieOcelot;
import ru.milelio.mc.zombieanimals.client.render.RenderZombiePanda;
import ru.milelio.mc.zombieanimals.client.render.RenderZombiePig;
import ru.milelio.mc.zombieanimals.client.render.RenderZombiePolarBear;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieSheep;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieTurtle;
import ru.milelio.mc.zombieanimals.client.render.RenderZombieWolf;
import ru.milelio.mc.zombieanimals.entity.EntityHostileGlowSquid;
import ru.milelio.mc.zombieanimals.entity.EntityHostileZombieHorse;
import ru.milelio.mc.zombieanimals.entity.EntityZombieChicken;
import ru.milelio.mc.zombieanimals.entity.EntityZombieCow;
import ru.milelio.mc.zombieanimals.entity.EntityZombieDolphin;
import ru.milelio.mc.zombieanimals.entity.EntityZombieLlama;
import ru.milelio.mc.zombieanimals.entity.EntityZombieLlamaSpit;
import ru.milelio.mc.zombieanimals.entity.EntityZombieOcelot;
import ru.milelio.mc.zombieanimals.entity.EntityZombiePanda;
import ru.milelio.mc.zombieanimals.entity.EntityZombiePig;
import ru.milelio.mc.zombieanimals.entity.EntityZombiePolarBear;
import ru.milelio.mc.zombieanimals.entity.EntityZombieSheep;
import ru.milelio.mc.zombieanimals.entity.EntityZombieTurtle;
import ru.milelio.mc.zombieanimals.entity.EntityZombieWolf;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Calling super first means ModEntities.register has run before any renderer is bound to
        // these classes.
        super.preInit(event);
        // Each method reference acts as the factory Forge calls with the render manager when it
        // builds renderers, so no renderer instance is created during this call.
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieCow.class, RenderZombieCow::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombiePig.class, RenderZombiePig::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieChicken.class, RenderZombieChicken::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieSheep.class, RenderZombieSheep::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieOcelot.class, RenderZombieOcelot::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieWolf.class, RenderZombieWolf::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieLlama.class, RenderZombieLlama::new);
        // The llama spit projectile gets its own renderer like the animals; it is an entity class
        // that the zombie llama renderer does not cover.
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieLlamaSpit.class, RenderZombieLlamaSpit::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombiePolarBear.class, RenderZombiePolarBear::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieDolphin.class, RenderZombieDolphin::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombiePanda.class, RenderZombiePanda::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieTurtle.class, RenderZombieTurtle::new);
        // The two hostile replacement types are bound last, and ModEntities validates both
        // replacements in CommonProxy.init.
        RenderingRegistry.registerEntityRenderingHandler(EntityHostileZombieHorse.class, RenderHostileZombieHorse::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityHostileGlowSquid.class, RenderHostileGlowSquid::new);
    }
}
