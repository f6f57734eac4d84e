/*
 * Checks how passive mobs react to zombies. fled spawns a mob at the origin and a still zombie on
 * the +x axis, ticks 20 times, and reads the mob's negated x as the distance it moved away. Each
 * case gets a fresh world so earlier mobs cannot interfere. The horse test checks the grazing flag
 * after one tick, both near a zombie and far from one.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;

/** Passive mobs flee nearby zombies, and a horse stops grazing near one. */
class AvoidanceTest {
    private static void tick(World world, int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    /** The mob at the origin, a zombie held still at x: how far the mob has moved away from it after 20 ticks. */
    private static double fled(WorldServer world, EntityLiving mob, EntityLiving zombie, double x) {
        TestHost.spawn(world, mob, 0, 64, 0);
        // func_94061_f(true) holds the zombie still, so only the mob's movement changes the
        // distance between them.
        TestHost.spawn(world, zombie, x, 64, 0).func_94061_f(true);
        tick(world, 20);
        // The mob starts at x 0 and the zombie sits at positive x, so fleeing makes x negative;
        // negating it makes a 2-block flight read as 2.
        return -mob.field_70165_t;
    }

    @Test
    void passiveMobsFleeNearbyZombies() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        assertTrue(fled(world, new EntityCow(world), new EntityZombie(world), 3) > 1, "cow");
        world = TestHost.world(EnumDifficulty.NORMAL);
        // The wolf is tested against a zombie cow 15 blocks away, much farther than the others' 3,
        // and must still flee more than a block.
        assertTrue(fled(world, new EntityWolf(world), TestHost.create(world, "ooundeadexpansion:zombie_cow"), 15) > 1, "wolf");
        world = TestHost.world(EnumDifficulty.NORMAL);
        EntityCow hurt = new EntityCow(world);
        // func_70604_c is given a player, which sets the revenge target. fled must then return 0
        // within 1e-9, so a cow with a revenge target does not move at all.
        hurt.func_70604_c(new EntityPlayerMP(world));
        assertEquals(0, fled(world, hurt, new EntityZombie(world), 3), 1e-9, "cow with a revenge target");

        // Both drowned kinds are checked against a villager, each in its own new world.
        for (String drowned : new String[] {"ooundeadexpansion:drowned_dolphin", "ooundeadexpansion:drowned_turtle"}) {
            world = TestHost.world(EnumDifficulty.NORMAL);
            assertTrue(fled(world, new EntityVillager(world), TestHost.create(world, drowned), 3) > 1, drowned);
        }
    }

    @Test
    void horseStopsEatingGrassWithZombieNear() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityHorse near = TestHost.spawn(world, new EntityHorse(world), 0, 64, 0);
        EntityHorse far = TestHost.spawn(world, new EntityHorse(world), 100, 64, 0);
        // func_110227_p(true) is set on both horses. After one tick, func_110204_cc must read
        // false for the horse 6 blocks from the zombie and true for the one 100 blocks away.
        near.func_110227_p(true);
        far.func_110227_p(true);
        TestHost.spawn(world, new EntityZombie(world), 6, 64, 0).func_94061_f(true);
        world.tick();

        assertFalse(near.func_110204_cc());
        assertTrue(far.func_110204_cc());
    }
}
