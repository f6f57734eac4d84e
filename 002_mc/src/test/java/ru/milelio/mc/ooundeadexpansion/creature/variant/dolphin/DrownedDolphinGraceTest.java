/*
 * Floods a 15 by 15 layer at y 64 in an OE-enabled host and places a dolphin, three drowned
 * turtles and a player to check when and to whom the dolphin gives oe:dolphins_grace.
 * func_94061_f(true) is called on all four mobs so they keep their test positions. The ticks then
 * show the aura's timing, its radius, its target list and the water requirements on both sides.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;

/** The drowned dolphin's Dolphin's Grace aura, with OE's potion. */
class DrownedDolphinGraceTest {
    private static void tick(WorldServer world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    @Test
    void graceGoesEveryTwentyTicksToListedTargetsInWaterWithinRadius() {
        TestHost.start("server", TestHost.OE);
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        // Water from -1 to 13 on both axes covers every placed mob except dry, which stands at y
        // 66 above the layer.
        for (int x = -1; x <= 13; x++) {
            for (int z = -1; z <= 13; z++) {
                world.func_175656_a(new BlockPos(x, 64, z), Blocks.field_150355_j.func_176223_P());
            }
        }
        Potion grace = Potion.field_188414_b.func_82594_a(new ResourceLocation("oe", "dolphins_grace"));
        EntityLiving dolphin = TestHost.spawn(world, "ooundeadexpansion:drowned_dolphin", 0.5, 64, 0.5);
        // A listed target in water in reach; one inside the searched box but beyond the radius; one out of water.
        EntityLiving near = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 5.5, 64, 0.5);
        // corner is sqrt(11² + 11²) ≈ 15.6 blocks from the dolphin: inside the searched box but
        // beyond the radius.
        EntityLiving corner = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 11.5, 64, 11.5);
        EntityLiving dry = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 3.5, 66, 0.5);
        for (EntityLiving mob : new EntityLiving[] {dolphin, near, corner, dry}) {
            mob.func_94061_f(true);
        }
        EntityPlayerMP unlisted = TestHost.spawn(world, new EntityPlayerMP(world), 3.5, 64, 3.5);

        // After 19 ticks near has nothing. After the 20th it holds grace with duration 100, so the
        // aura fires on the twentieth tick.
        tick(world, 19);
        assertFalse(near.func_70644_a(grace));
        tick(world, 1);
        assertEquals(100, near.func_70660_b(grace).func_76459_b());
        // The player stands in the water only sqrt(3² + 3²) ≈ 4.2 blocks away, yet must get
        // nothing because players are not among the listed targets.
        for (EntityLivingBase other : new EntityLivingBase[] {corner, dry, unlisted}) {
            assertFalse(other.func_70644_a(grace), other.toString());
        }

        // Out of water the dolphin gives none.
        world.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150350_a.func_176223_P());
        // Grace is removed from near first, so the next check sees only what the following 20
        // ticks give while the dolphin's block is air.
        near.func_184589_d(grace);
        tick(world, 20);
        assertFalse(near.func_70644_a(grace));
    }
}
