/*
 * Drives the mod's server-side event handler through a simulated host. TestHost.start boots the
 * mod for a side, TestHost.world builds a WorldServer at a given difficulty, and entities spawned
 * in it are then hit or ticked so that the handler's reactions show up in their state. The shared
 * world field is set by each test before it uses the player, zombieKillInfectsPig or knockback
 * helpers, and those helpers read whatever world the current test last assigned. Tests that change
 * ModConfig statics save the old value first and restore it in finally, because those statics are
 * global and would otherwise leak into later tests.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;

import standin.forge.ForgeLauncher;

/** The server start, and the handler's update, knockback and config-changed paths. */
class ModEventHandlerTest {
    private WorldServer world;

    /**
     * Spawns a server player at height 64 on the x axis. With the zombie at the origin, targets at
     * x=3 and x=-3 stand on opposite sides of it.
     */
    private EntityPlayerMP player(double x) {
        return TestHost.spawn(world, new EntityPlayerMP(world), x, 64, 0);
    }

    @Test
    void serverStartPrintsEntitiesAndSpawns() {
        TestHost.start("server");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ForgeLauncher.print(new PrintStream(out, true));

        String printed = out.toString();
        // The exact text printed by ForgeLauncher.print is matched, so a change to its line format
        // breaks these checks. The zombie cow's #33 matches the network id sequence starting at 32
        // that the registration test expects, where zombie_cow comes second.
        assertTrue(printed.contains("ooundeadexpansion:zombie_cow #33"), printed);
        // The zombie horse keeps its vanilla registry name with #-1 but is listed under this mod's
        // package.
        assertTrue(printed.contains("minecraft:zombie_horse #-1 ru.milelio.mc.ooundeadexpansion"), printed);
        assertTrue(printed.contains("minecraft:forest MONSTER [EntityZombieChicken*(4-4):10"), printed);
    }

    @Test
    void configEditAppliedInGameReachesTheSnapshot() {
        String[] blacklist = ModConfig.zombieBlacklist;
        try {
            TestHost.start("server");
            world = TestHost.world(EnumDifficulty.HARD);
            // Baseline: with the default blacklist, a zombie's killing hit counts as infecting the
            // pig.
            assertTrue(zombieKillInfectsPig());

            ModConfig.zombieBlacklist = new String[] {"minecraft:zombie"};
            // An event carrying another mod id must be ignored, so the old snapshot still lets the
            // zombie infect.
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
            assertTrue(zombieKillInfectsPig());
            // Only the event with this mod's id reloads the config, and the blacklist now names
            // minecraft:zombie, so the same kill no longer infects.
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("ooundeadexpansion"));
            assertFalse(zombieKillInfectsPig());
        } finally {
            ModConfig.zombieBlacklist = blacklist;
        }
    }

    /**
     * Returns true only when, after a 100-point func_70097_a hit sourced from the zombie, the pig
     * both has field_70128_L set and still reports func_110143_aJ above zero. The assertions read
     * this combination as infection and its absence as a plain kill. Each call spawns a fresh
     * zombie and pig next to each other, so repeated calls do not share entities.
     */
    private boolean zombieKillInfectsPig() {
        EntityZombie zombie = TestHost.spawn(world, new EntityZombie(world), 0, 64, 0);
        EntityPig pig = TestHost.spawn(world, new EntityPig(world), 1, 64, 0);
        pig.func_70097_a(DamageSource.func_76358_a(zombie), 100F);
        return pig.field_70128_L && pig.func_110143_aJ() > 0F;
    }

    @Test
    void zombieDropsTargetsThatTurnCreativeOrSpectator() {
        TestHost.start("server");
        world = TestHost.world(EnumDifficulty.NORMAL);
        EntityZombie zombie = TestHost.spawn(world, new EntityZombie(world), 0, 64, 0);
        zombie.func_94061_f(true);
        EntityPlayerMP target = player(3);
        EntityPlayerMP revenge = player(-3);
        zombie.func_70624_b(target);
        zombie.func_70604_c(revenge);
        // After one tick with both players in their default mode, the zombie still holds both
        // references, which shows the handler keeps valid targets.
        world.tick();
        assertSame(target, zombie.func_70638_az());
        assertSame(revenge, zombie.func_70643_av());

        // Switching the attack target to creative and the revenge target to spectator must make
        // the next tick clear both references.
        target.field_71075_bZ.field_75098_d = true;
        revenge.setSpectator(true);
        world.tick();
        assertNull(zombie.func_70638_az());
        assertNull(zombie.func_70643_av());
    }

    @Test
    void zombieSheepKnocksBackHarderByHalfItsExtraLevel() {
        int level = ModConfig.ZOMBIE_SHEEP.extraKnockbackLevel;
        try {
            ModConfig.ZOMBIE_SHEEP.extraKnockbackLevel = 3;
            TestHost.start("server");
            world = TestHost.world(EnumDifficulty.NORMAL);
            // With extra level 3, the sheep adds half of it, 1.5, to the 0.4 that a plain zombie's
            // hit gives: 0.4 + 1.5 = 1.9.
            assertEquals(0.4D + 1.5D, knockback(TestHost.spawn(world, "ooundeadexpansion:zombie_sheep", 1, 64, 0)), 1e-6);
            assertEquals(0.4D, knockback(TestHost.spawn(world, new EntityZombie(world), 1, 64, 0)), 1e-6);
        } finally {
            ModConfig.ZOMBIE_SHEEP.extraKnockbackLevel = level;
        }
    }

    /**
     * The victim stands at x=0 and the attacker at x=1, so the value read from field_70159_w after
     * the 1-point hit is negative. It is negated so that it can be compared with the positive
     * expected strengths.
     */
    private double knockback(EntityLivingBase attacker) {
        EntityPlayerMP victim = player(0);
        victim.func_70097_a(DamageSource.func_76358_a(attacker), 1F);
        return -victim.field_70159_w;
    }
}
