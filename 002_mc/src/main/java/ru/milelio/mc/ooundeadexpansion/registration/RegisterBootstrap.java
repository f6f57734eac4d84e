/*
 * Sets up the mod's registration work through the IOC container: registerDependencies binds a
 * biome-parsing strategy and four command factories to string keys, and registerEntities then
 * resolves commands by key and runs each one at once. registerDependencies must be called before
 * registerEntities, which resolves these keys, as does RegisterSpawnCommand for PARSE_BIOME.
 * Within registerEntities the order is replacement registrations, then mod entities, then spawn
 * eggs, then the single spawn placement, then natural spawns, so each egg and spawn refers to an
 * entity added earlier in the same method.
 */
package ru.milelio.mc.ooundeadexpansion.registration;

import net.minecraft.entity.EntityLiving;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.core.strategy.FactoryStrategy;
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
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterEggCommand;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterModEntityCommand;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterSpawnCommand;
import ru.milelio.mc.ooundeadexpansion.registration.command.RegisterSpawnPlacementCommand;
import ru.milelio.mc.ooundeadexpansion.registration.strategy.ParseBiomeStrategy;

public final class RegisterBootstrap {

    /**
     * Passed as the only argument to the glow squid replacement command; what it means is up to
     * that command.
     */
    private static final int OE_GLOW_SQUID_ID = 1;

    /**
     * Keys under which registerDependencies binds its strategies; RegisterSpawnCommand resolves
     * PARSE_BIOME through this constant, so changing a value here changes the key for every user
     * of the constant.
     */
    public static final String PARSE_BIOME = "parse-biome";
    public static final String REGISTER_ENTITY = "register-entity";
    public static final String REGISTER_EGG = "register-egg";
    public static final String REGISTER_SPAWN = "register-spawn";
    public static final String REGISTER_SPAWN_PLACEMENT = "register-spawn-placement";

    private RegisterBootstrap() {
    }

    /**
     * The log is handed to ParseBiomeStrategy only. Each command key gets a FactoryStrategy
     * wrapping the constructor that takes the argument array, so each resolve of that key builds a
     * fresh command from the arguments given to resolve. The command classes check count and types
     * there and throw IllegalArgumentException on a mismatch.
     */
    public static void registerDependencies(Logger log) {
        IOC.register(PARSE_BIOME, new ParseBiomeStrategy(log));
        IOC.register(REGISTER_ENTITY, new FactoryStrategy(args -> new RegisterModEntityCommand(args)));
        IOC.register(REGISTER_EGG, new FactoryStrategy(args -> new RegisterEggCommand(args)));
        IOC.register(REGISTER_SPAWN, new FactoryStrategy(args -> new RegisterSpawnCommand(args)));
        IOC.register(REGISTER_SPAWN_PLACEMENT, new FactoryStrategy(args -> new RegisterSpawnPlacementCommand(args)));
    }

    /**
     * Each call resolves an ICommand and executes it right away, so an exception from any step
     * stops every step after it.
     */
    public static void registerEntities() {
        // These two keys are not bound by registerDependencies; the glow squid one takes
        // OE_GLOW_SQUID_ID as its argument.
        IOC.resolve(ICommand.class, "zombie-horse-replacement-registration").execute();
        IOC.resolve(ICommand.class,
                "glow-squid-replacement-registration",
                OE_GLOW_SQUID_ID).execute();

        // Arguments are name, numeric entity id and class. The ids run 32 to 43 with no repeats,
        // so a new entity needs a number not used here, and its name becomes the path of its
        // ooundeadexpansion resource location.
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_chicken", 32, EntityZombieChicken.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_cow", 33, EntityZombieCow.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_llama", 34, EntityZombieLlama.class).execute();
        // The llama spit gets an entity id but no egg and no natural spawn below.
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_llama_spit", 35, EntityZombieLlamaSpit.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_ocelot", 36, EntityZombieOcelot.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_pig", 37, EntityZombiePig.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "frozen_polar_bear", 38, EntityZombiePolarBear.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_sheep", 39, EntityZombieSheep.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_wolf", 40, EntityZombieWolf.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "zombie_panda", 41, EntityZombiePanda.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "drowned_dolphin", 42, EntityZombieDolphin.class).execute();
        IOC.resolve(ICommand.class, REGISTER_ENTITY,
                "drowned_turtle", 43, EntityZombieTurtle.class).execute();

        // Egg arguments are the entity name used above and two colours; every egg here shares the
        // secondary colour 0x799C65 and only the primary differs. Reusing the entity name makes
        // the egg build the same resource location as the entity, for example
        // ooundeadexpansion:zombie_cow.
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_chicken", 0xA1A1A1, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_cow", 0x443626, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_llama", 0xC09E7D, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_ocelot", 0xEFDE7D, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_pig", 0xF0A5A2, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "frozen_polar_bear", 0xF2F2DC, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_sheep", 0xE7E7E7, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_wolf", 0xD7D3D3, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "zombie_panda", 0xE7E5DF, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "drowned_dolphin", 0x2A4F6E, 0x799C65).execute();
        IOC.resolve(ICommand.class, REGISTER_EGG,
                "drowned_turtle", 0x4A7B3F, 0x799C65).execute();

        // Only the dolphin gets a placement type, IN_WATER, and it is set before the spawn entries
        // that follow.
        IOC.resolve(ICommand.class, REGISTER_SPAWN_PLACEMENT,
                EntityZombieDolphin.class, EntityLiving.SpawnPlacementType.IN_WATER).execute();

        // Each spawn reads its settings from the matching ModConfig entry at this moment;
        // RegisterSpawnCommand skips entries that are disabled or whose biome setting parses to no
        // biomes.
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieChicken.class, ModConfig.ZOMBIE_CHICKEN.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieCow.class, ModConfig.ZOMBIE_COW.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieLlama.class, ModConfig.ZOMBIE_LLAMA.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieOcelot.class, ModConfig.ZOMBIE_OCELOT.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombiePig.class, ModConfig.ZOMBIE_PIG.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombiePolarBear.class, ModConfig.ZOMBIE_POLAR_BEAR.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieSheep.class, ModConfig.ZOMBIE_SHEEP.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieWolf.class, ModConfig.ZOMBIE_WOLF.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombiePanda.class, ModConfig.ZOMBIE_PANDA.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieDolphin.class, ModConfig.ZOMBIE_DOLPHIN.spawn).execute();
        IOC.resolve(ICommand.class, REGISTER_SPAWN,
                EntityZombieTurtle.class, ModConfig.ZOMBIE_TURTLE.spawn).execute();
    }
}
