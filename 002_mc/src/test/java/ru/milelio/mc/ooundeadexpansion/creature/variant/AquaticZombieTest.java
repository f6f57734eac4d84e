/*
 * Builds small water and stone layouts in a TestHost world to check drowned turtle movement and
 * the spawn rules of the drowned dolphin and turtle. setUp narrows ModConfig.ZOMBIE_DOLPHIN's
 * spawn band before the host starts. restoreConfig resets both bounds afterwards because the
 * config is static and shared with later tests. canSpawnAt moves an already spawned entity and
 * asks func_70601_bi, so one entity can probe many spots.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.entity.ai.movement.AquaticMoveHelper;

/** The drowned turtle's amphibious chase (and the older version's swim steering), and the spawn rules of the drowned dolphin and turtle. */
class AquaticZombieTest {
    private WorldServer world;

    @BeforeEach
    void setUp() {
        // A band of 10 to 20 is what the dolphin spawn test probes at its edges 9, 10, 20 and 21.
        ModConfig.ZOMBIE_DOLPHIN.minSpawnY = 10;
        ModConfig.ZOMBIE_DOLPHIN.maxSpawnY = 20;
        TestHost.start("server");
        world = TestHost.world(EnumDifficulty.NORMAL);
    }

    @AfterEach
    void restoreConfig() {
        // A new ZombieDolphin holds the default values, so copying its fields undoes setUp without
        // writing the defaults here.
        ModConfig.ZombieDolphin dolphin = new ModConfig.ZombieDolphin();
        ModConfig.ZOMBIE_DOLPHIN.minSpawnY = dolphin.minSpawnY;
        ModConfig.ZOMBIE_DOLPHIN.maxSpawnY = dolphin.maxSpawnY;
    }

    private void set(Block block, int x, int y, int z) {
        world.func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
    }

    /** Asks the entity, placed at the spot, as the spawner does. */
    private static boolean canSpawnAt(EntityLiving entity, double x, double y, double z) {
        // Yaw and pitch are given as zero, so only the position affects the answer.
        entity.func_70012_b(x, y, z, 0.0F, 0.0F);
        return entity.func_70601_bi();
    }

    @Test
    void drownedTurtleSwimsThenWalksOntoLandToItsTarget() {
        // Lays a 10 by 5 strip at y 63: x from -3 to 1 is field_150355_j and x from 2 to 6 is
        // field_150348_b. The turtle at x -1.5 starts in water, and the target at 5.5 stands on
        // stone four blocks past the shore.
        for (int z = -2; z <= 2; z++) {
            for (int x = -3; x <= 6; x++) {
                set(x <= 1 ? Blocks.field_150355_j : Blocks.field_150348_b, x, 63, z);
            }
        }
        EntityLiving turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", -1.5, 63, 0.5);
        EntityPlayerMP target = TestHost.spawn(world, new EntityPlayerMP(world), 5.5, 64, 0.5);
        turtle.func_70624_b(target);

        // Two ticks settle the turtle in the water before the first check, where it must still
        // navigate with PathNavigateSwimmer.
        world.tick();
        world.tick();
        assertTrue(turtle.func_70090_H());
        assertInstanceOf(PathNavigateSwimmer.class, turtle.func_70661_as(), "no land within reach yet");

        // Another 80 ticks give it time to leave the water, switch to PathNavigateGround and hit
        // the target, whose health must fall below 20.
        for (int i = 0; i < 80; i++) {
            world.tick();
        }
        assertFalse(turtle.func_70090_H());
        assertInstanceOf(PathNavigateGround.class, turtle.func_70661_as());
        assertTrue(target.func_110143_aJ() < 20.0F, "the turtle reached its target on land");
    }

    @Test
    void olderAquaticMoveHelperLooksAlongItsHeadingWhileLookingAtNothing() {
        set(Blocks.field_150355_j, 0, 63, 0);
        EntityLiving turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 0.5, 63, 0.5);
        world.tick();
        world.tick();
        // The helper is built by hand with the false flag and driven directly through func_75642_a
        // and func_75641_c rather than by ticking the world.
        AquaticMoveHelper helper = new AquaticMoveHelper(turtle, false);
        turtle.func_70661_as().func_75492_a(10.5, 63, 0.5, 1.0);
        helper.func_75642_a(10.5, 63, 0.5, 1.0);
        helper.func_75641_c();
        // The turtle stands at x 0.5 and the target lies along +x, so a point 3 blocks out along
        // its heading gives 0.5 + 3 = 3.5, checked to within 1e-6.
        assertEquals(3.5, turtle.func_70671_ap().func_180423_e(), 1.0E-6, "3 blocks out toward the target");
    }

    @Test
    void drownedDolphinSpawnsOnlyInWaterWithinItsHeightBand() {
        // Water sits at 9, 10, 20 and 21 but not at 15. The pairs test just outside and just
        // inside each bound, and 15 is inside the band but dry, so each failing spot has a single
        // cause.
        for (int y : new int[] {9, 10, 20, 21}) {
            set(Blocks.field_150355_j, 0, y, 0);
        }
        // Spawned at y 40, away from every placed block; canSpawnAt moves it to each probed spot.
        EntityLiving dolphin = TestHost.spawn(world, "ooundeadexpansion:drowned_dolphin", 0.5, 40, 0.5);

        assertTrue(canSpawnAt(dolphin, 0.5, 10, 0.5));
        assertTrue(canSpawnAt(dolphin, 0.5, 20, 0.5));
        assertFalse(canSpawnAt(dolphin, 0.5, 9, 0.5));
        assertFalse(canSpawnAt(dolphin, 0.5, 21, 0.5));
        assertFalse(canSpawnAt(dolphin, 0.5, 15, 0.5), "no water");
    }

    @Test
    void drownedTurtleSpawnsOnlyOnLandAtNight() {
        set(Blocks.field_150348_b, 0, 63, 0);
        set(Blocks.field_150348_b, 2, 63, 0);
        set(Blocks.field_150355_j, 2, 64, 0);
        EntityLiving turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 0.5, 80, 0.5);

        // Each spot isolates one condition: 0.5 has stone below and nothing at 64, 2.5 has water
        // at 64, and 4.5 has no block at 63. The daytime case then reuses the spot that passed at
        // night.
        world.setDaytime(false);
        assertTrue(canSpawnAt(turtle, 0.5, 64, 0.5));
        assertFalse(canSpawnAt(turtle, 2.5, 64, 0.5), "in water");
        assertFalse(canSpawnAt(turtle, 4.5, 64, 0.5), "no ground");
        world.setDaytime(true);
        assertFalse(canSpawnAt(turtle, 0.5, 64, 0.5), "daytime");
    }
}
