package ru.milelio.mc.ooundeadexpansion.proxy;

import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.milelio.mc.ooundeadexpansion.client.render.RenderHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieChicken;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieCow;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieLlama;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieLlamaSpit;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieOcelot;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombiePanda;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombiePig;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombiePolarBear;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieSheep;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.client.render.RenderZombieWolf;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.chicken.EntityZombieChicken;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.cow.EntityZombieCow;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.llama.EntityZombieLlamaSpit;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.ocelot.EntityZombieOcelot;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.panda.EntityZombiePanda;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.pig.EntityZombiePig;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.polar_bear.EntityZombiePolarBear;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.sheep.EntityZombieSheep;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.wolf.EntityZombieWolf;

/**
 * Client side adds renderers after the common entity registration.
 */
public class ClientProxy extends CommonProxy {

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Entities are registered first, in the common preInit, and only then are their renderers
		// attached.
		super.preInit(event);
		
		// A renderer is registered for every entity class here, including dolphin, panda, turtle
		// and glow squid. Their infection rules exist only when the matching compat class is
		// found.
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieCow.class, RenderZombieCow::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombiePig.class, RenderZombiePig::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieChicken.class, RenderZombieChicken::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieSheep.class, RenderZombieSheep::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieOcelot.class, RenderZombieOcelot::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieWolf.class, RenderZombieWolf::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieLlama.class, RenderZombieLlama::new);
		// The llama spit needs its own renderer even though it has no infection rule.
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieLlamaSpit.class, RenderZombieLlamaSpit::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombiePolarBear.class, RenderZombiePolarBear::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieDolphin.class, RenderZombieDolphin::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombiePanda.class, RenderZombiePanda::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieTurtle.class, RenderZombieTurtle::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityHostileZombieHorse.class, RenderHostileZombieHorse::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityHostileGlowSquid.class, RenderHostileGlowSquid::new);
	}

}
