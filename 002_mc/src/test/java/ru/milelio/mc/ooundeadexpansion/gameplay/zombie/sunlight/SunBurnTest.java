/*
 * Checks when drowned-style zombies catch fire in daylight. At full light, the dolphin and turtle
 * on open ground burn, a dolphin held inside a water block does not, and none burns once day is
 * turned off. A second test confirms that a peaceful world removes such a mob on its first tick.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.sunlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;

class SunBurnTest {
    @Test
    void aquaticZombiesBurnOnlyOutOfWaterInDaylight() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        world.setLight(15);
        // The only water block is at x 20, where the swimming dolphin is placed; the other two
        // stand 20 blocks to either side.
        world.func_175656_a(new BlockPos(20, 64, 0), Blocks.field_150355_j.func_176223_P());
        Entity dolphin = TestHost.spawn(world, "ooundeadexpansion:drowned_dolphin", 0.5, 64, 0.5);
        Entity turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 40.5, 64, 0.5);
        Entity swimming = TestHost.spawn(world, "ooundeadexpansion:drowned_dolphin", 20.5, 64, 0.5);
        // Each tick out of water sets a zombie alight for 8 s at a 4% chance, so one may have burnt
        // out by the last tick: what is asked is which of them burned at all.
        Set<Entity> burned = new HashSet<>();
        for (int i = 0; i < 400; i++) {
            // The swimmer is put back into the water block before every tick, so it cannot drift
            // onto dry ground and burn.
            swimming.func_70107_b(20.5, 64, 0.5);
            world.tick();
            Stream.of(dolphin, turtle, swimming).filter(Entity::func_70027_ad).forEach(burned::add);
        }
        assertEquals(Set.of(dolphin, turtle), burned);

        world.setDaytime(false);
        // A fresh dolphin is spawned after day is turned off, so no fire from the daylight phase
        // can carry over to it.
        Entity night = TestHost.spawn(world, "ooundeadexpansion:drowned_dolphin", 60.5, 64, 0.5);
        for (int i = 0; i < 400; i++) {
            world.tick();
            assertFalse(night.func_70027_ad());
        }
    }

    @Test
    void peacefulRemovesThem() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.PEACEFUL);
        Entity turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 0, 64, 0);
        world.tick();
        // The mob must be both marked dead and gone from the world's entity list after a single
        // tick.
        assertFalse(turtle.func_70089_S());
        assertFalse(world.field_72996_f.contains(turtle));
    }
}
