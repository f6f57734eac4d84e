/*
 * Assembles the renderer definitions for the mod's client entities and passes them, with the
 * common EntityCatalog, to ClientEntityCatalog. That class rejects the result if any common
 * definition lacks a renderer or a class is listed twice. Thirteen pairs are added
 * unconditionally, and the glow squid pair only when the common catalog defines that class. The
 * llama spit renderer alone receives the RuntimeConfigService, which its constructor takes.
 */
package ru.milelio.mc.ooundeadexpansion.client.registration;

import java.util.ArrayList;
import java.util.List;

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
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalog;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.creature.variant.chicken.EntityZombieChicken;
import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.EntityZombieCow;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlamaSpit;
import ru.milelio.mc.ooundeadexpansion.creature.variant.ocelot.EntityZombieOcelot;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.EntityZombiePanda;
import ru.milelio.mc.ooundeadexpansion.creature.variant.pig.EntityZombiePig;
import ru.milelio.mc.ooundeadexpansion.creature.variant.polar_bear.EntityZombiePolarBear;
import ru.milelio.mc.ooundeadexpansion.creature.variant.sheep.EntityZombieSheep;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.creature.variant.wolf.EntityZombieWolf;

public final class ClientEntityCatalogFactory {

    private ClientEntityCatalogFactory() {
        // Фабрика.
    }

    /**
     * Any entity definition added to the common catalog needs a matching line here, or this call
     * throws IllegalArgumentException with a missing-renderer message.
     */
    public static ClientEntityCatalog create(EntityCatalog commonCatalog,
                                             RuntimeConfigService runtimeConfig) {
        List<ClientRendererDefinition<?>> renderers = new ArrayList<>();

        // List order becomes the order in which ClientRegistrationService registers the renderers.
        renderers.add(new ClientRendererDefinition<>(EntityZombieCow.class, RenderZombieCow::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombiePig.class, RenderZombiePig::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieChicken.class, RenderZombieChicken::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieSheep.class, RenderZombieSheep::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieOcelot.class, RenderZombieOcelot::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieWolf.class, RenderZombieWolf::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieLlama.class, RenderZombieLlama::new));
        // A lambda is used because RenderZombieLlamaSpit takes the config as a second argument,
        // which a plain constructor reference to a one-argument factory cannot supply.
        renderers.add(new ClientRendererDefinition<>(
                EntityZombieLlamaSpit.class,
                manager -> new RenderZombieLlamaSpit(manager, runtimeConfig)
        ));
        renderers.add(new ClientRendererDefinition<>(EntityZombiePolarBear.class, RenderZombiePolarBear::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieDolphin.class, RenderZombieDolphin::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombiePanda.class, RenderZombiePanda::new));
        renderers.add(new ClientRendererDefinition<>(EntityZombieTurtle.class, RenderZombieTurtle::new));

        // This pair is added regardless of the common catalog; an unneeded renderer still passes
        // validation, since only missing ones are rejected.
        renderers.add(new ClientRendererDefinition<>(EntityHostileZombieHorse.class,
                RenderHostileZombieHorse::new));

        // The comparison uses exact class identity with ==, so a definition for a subclass of
        // EntityHostileGlowSquid does not count here.
        boolean hasGlowSquid = commonCatalog.getDefinitions().stream()
                .anyMatch(definition -> definition.getEntityClass() == EntityHostileGlowSquid.class);

        // Following the common catalog matters here: skipping this when the class is defined would
        // fail validation, while adding it unconditionally would register a renderer for an entity
        // the common side did not define.
        if (hasGlowSquid) {
            renderers.add(new ClientRendererDefinition<>(
                    EntityHostileGlowSquid.class,
                    RenderHostileGlowSquid::new
            ));
        }

        // Throws IllegalArgumentException here if the list fails ClientEntityCatalog's checks.
        return new ClientEntityCatalog(commonCatalog, renderers);
    }
}
