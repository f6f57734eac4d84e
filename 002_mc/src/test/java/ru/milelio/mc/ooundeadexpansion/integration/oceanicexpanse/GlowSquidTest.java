/*
 * Checks how the mod treats the Oceanic Expanse glow squid. Its registry entry is taken over by
 * the mod's hostile glow squid, and its natural spawns are removed from every biome. A glow squid
 * that joins the world attacks a nearby player, while a plain squid does not. The hostile squid
 * inks a living attacker according to the inking config. playerHealthBeside measures the attack as
 * the player's health after 100 ticks beside the squid in water.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sirsquidly.oe.Main;
import com.sirsquidly.oe.entity.EntityGlowSquid;
import com.sirsquidly.oe.util.handlers.ConfigHandler;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;

/** OE's glow squid replaced and its spawns removed; glow squid combat and ink. */
class GlowSquidTest {
    @Test
    void oeGlowSquidIsReplacedAndItsOwnSpawnsRemoved() {
        // OE registers its glow squid and ocean spawns first; the mod's init check would throw on a failed replacement.
        TestHost.start("server", TestHost.OE);
        // The id still points at the glow squid entry, but its class must now be the mod's hostile
        // one.
        assertEquals(EntityHostileGlowSquid.class,
            ForgeRegistries.ENTITIES.getValue(new ResourceLocation("oe:glow_squid")).getEntityClass());
        for (Biome biome : ForgeRegistries.BIOMES.getValuesCollection()) {
            for (EnumCreatureType type : EnumCreatureType.values()) {
                // Every biome and every creature type is scanned, with the biome and type as the
                // failure message.
                assertTrue(biome.func_76747_a(type).stream().noneMatch(entry -> entry.field_76300_b == EntityGlowSquid.class),
                    biome.getRegistryName() + " " + type);
            }
        }
    }

    /** Ticks a squid in water beside a player for 100 ticks; returns the player's health. */
    private static float playerHealthBeside(EntitySquid squid) {
        WorldServer world = (WorldServer) squid.field_70170_p;
        // A water block at the origin holds the squid; the player stands 0.7 blocks away along x.
        world.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150355_j.func_176223_P());
        TestHost.spawn(world, squid, 0.5, 64, 0.5);
        EntityPlayerMP player = TestHost.spawn(world, new EntityPlayerMP(world), 1.2, 64, 0.5);
        for (int i = 0; i < 100; i++) {
            world.tick();
        }
        return player.func_110143_aJ();
    }

    @Test
    void oeGlowSquidGetsCombatTasksWhenItJoinsAndAPlainSquidDoesNot() {
        TestHost.start("server", TestHost.OE);
        // Full health of 20 means the plain squid did no harm; 17 means the glow squid dealt 3
        // damage within 100 ticks.
        assertEquals(20F, playerHealthBeside(new EntitySquid(TestHost.world(EnumDifficulty.NORMAL))));
        assertEquals(17F, playerHealthBeside(new EntityGlowSquid(TestHost.world(EnumDifficulty.NORMAL))));
    }

    @Test
    void hostileGlowSquidInksALivingAttackerAsOeConfigures() {
        ConfigHandler.SquidInking inking = ConfigHandler.vanillaTweak.squidInking;
        // Non-default values of 2 seconds and 3 particles show that the squid reads this config.
        // The finally block copies the defaults back from a new SquidInking.
        inking.inkBlindnessLength = 2;
        inking.squidParticleAmount = 3;
        try {
            TestHost.start("server", TestHost.OE);
            WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
            EntityLiving squid = TestHost.spawn(world, "oe:glow_squid", 0.5, 64, 0.5);
            // Right at the squid, so every ink particle (spread up to a third of a block) reaches the player.
            EntityPlayerMP player = TestHost.spawn(world, new EntityPlayerMP(world), 0.5, 64, 0.5);
            // The bystander squid stands half a block away, to show that squids are excluded from
            // the ink's effect.
            EntitySquid bystander = TestHost.spawn(world, new EntitySquid(world), 0.5, 64, 1.0);
            int particles = Main.proxy.particlesSpawned;

            // Generic damage has no attacker: the hit lands, but neither ink nor the effect
            // appears.
            assertTrue(squid.func_70097_a(new DamageSource("generic"), 1F));
            assertEquals(particles, Main.proxy.particlesSpawned, "no living attacker, no ink");
            assertFalse(player.func_70644_a(MobEffects.field_76440_q));

            // A hit from the player spawns exactly the configured 3 particles.
            assertTrue(squid.func_70097_a(DamageSource.func_76358_a(player), 1F));
            assertEquals(particles + 3, Main.proxy.particlesSpawned);
            // The duration works out as 2 seconds times 20 ticks plus 10, which is 50 ticks.
            assertEquals(2 * 20 + 10, player.func_70660_b(MobEffects.field_76440_q).func_76459_b());
            assertFalse(bystander.func_70644_a(MobEffects.field_76440_q), "squids are spared");
        } finally {
            ConfigHandler.SquidInking defaults = new ConfigHandler.SquidInking();
            inking.inkBlindnessLength = defaults.inkBlindnessLength;
            inking.squidParticleAmount = defaults.squidParticleAmount;
        }
    }
}
