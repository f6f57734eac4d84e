/*
 * Checks that the mod's init step verifies its entity replacements. A host started with
 * TestHost.OE must map minecraft:zombie_horse to EntityHostileZombieHorse and oe:glow_squid to
 * EntityHostileGlowSquid. A second host without OE then has its runtime built and preInit run by
 * hand, and vanilla's EntityZombieHorse is registered under minecraft:zombie_horse again. After
 * that, init must throw IllegalStateException with the exact message. The order preInit, register,
 * init is what puts the vanilla class into the registry when the check runs.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.entity.passive.EntityZombieHorse;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.bootstrap.proxy.CommonProxy;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModBootstrap;
import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

class ReplacementValidationServiceTest {
    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion");

    @Test
    void initChecksThatEachReplacementMapsToItsClass() {
        // Both replacements (the glow squid needs oe): init's check passes.
        TestHost.start("server", TestHost.OE);
        assertEquals(EntityHostileZombieHorse.class,
            ForgeRegistries.ENTITIES.getValue(new ResourceLocation("minecraft:zombie_horse")).getEntityClass());
        assertEquals(EntityHostileGlowSquid.class,
            ForgeRegistries.ENTITIES.getValue(new ResourceLocation("oe:glow_squid")).getEntityClass());

        // A fresh host without oe, the mod wired as Forge calls it, and vanilla's horse put back before init.
        TestHost.start("server");
        // ModBootstrap.create with the discovered integrations yields one runtime, and preInit and
        // init both receive that same instance.
        ModRuntime runtime = ModBootstrap.create(LOG, ModIntegrations.discover(LOG));
        CommonProxy proxy = new CommonProxy();
        proxy.preInit(new FMLPreInitializationEvent(), runtime);
        // This registration sits between preInit and init, so the registry holds the vanilla class
        // when init checks it.
        ForgeRegistries.ENTITIES.register(new EntityEntry(new ResourceLocation("minecraft:zombie_horse"),
            EntityZombieHorse.class, "zombie_horse", -1, null));
        IllegalStateException failed = assertThrows(IllegalStateException.class,
            () -> proxy.init(new FMLInitializationEvent(), runtime));
        // The message joins the registry key and the expected class's fully qualified name, so
        // this assertion pins the exact wording init produces.
        assertEquals("minecraft:zombie_horse was not replaced by " + EntityHostileZombieHorse.class.getName(),
            failed.getMessage());
    }
}
