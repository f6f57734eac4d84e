/*
 * Follows zombie animals through curing with Items.field_151153_ao. The cow refuses the apple
 * unless it has field_76437_t and the stack has damage 0. Then one apple is used and conversion
 * starts. Wolf, llama and drowned turtle are fed by a player with field_75098_d set. The world
 * ticks until the cow is replaced or world time reaches 6001, and the cured animals must keep
 * their position, owner, collar colour and variant. single demands exactly one entity of a type.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.curing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.EntityZombieCow;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.creature.variant.wolf.EntityZombieWolf;

class CuringTest {
    @Test
    void goldenAppleOnAWeakenedZombieBringsTheAnimalBack() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityPlayerMP player = new EntityPlayerMP(world);
        ItemStack apples = new ItemStack(Items.field_151153_ao, 5);
        player.func_184611_a(EnumHand.MAIN_HAND, apples);

        EntityZombieCow cow = TestHost.spawn(world, "ooundeadexpansion:zombie_cow", 0, 64, 0);
        // The cow has full strength and no effect yet, so the first offer must be refused.
        assertFalse(cow.func_184230_a(player, EnumHand.MAIN_HAND));
        cow.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 900, 0));
        // A stack with damage value 1 is refused even while the effect is active.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151153_ao, 1, 1));
        assertFalse(cow.func_184230_a(player, EnumHand.MAIN_HAND));
        player.func_184611_a(EnumHand.MAIN_HAND, apples);
        assertEquals(5, apples.func_190916_E());
        assertTrue(cow.func_184230_a(player, EnumHand.MAIN_HAND));
        // Accepting the apple takes exactly one from the stack, 5 down to 4, and clears
        // field_76437_t from the cow.
        assertEquals(4, apples.func_190916_E());
        assertTrue(cow.isConverting());
        assertFalse(cow.func_70644_a(MobEffects.field_76437_t));

        // Far beyond any follow range, so no zombie hunts (and infects again) another's cured animal.
        UUID owner = UUID.randomUUID();
        EntityZombieWolf wolf = TestHost.spawn(world, "ooundeadexpansion:zombie_wolf", 200, 64, 0);
        wolf.setTamedData(true, owner, EnumDyeColor.BLUE);
        EntityZombieLlama llama = TestHost.spawn(world, "ooundeadexpansion:zombie_llama", 400, 64, 0);
        llama.setVariant(2);
        EntityZombieTurtle turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 600, 64, 0);
        // With field_75098_d set, these three feedings use no apples, which the count of 4
        // afterwards confirms.
        player.field_71075_bZ.field_75098_d = true;
        for (EntityLiving zombie : new EntityLiving[] {wolf, llama, turtle}) {
            zombie.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 900, 0));
            assertTrue(zombie.func_184230_a(player, EnumHand.MAIN_HAND));
        }
        assertEquals(4, apples.func_190916_E());

        BlockPos last = null;
        // The cow's position is recorded before each tick, so the cured cow can be compared with
        // where the zombie last stood; world time 6001 bounds the loop.
        while (cow.func_70089_S() && world.func_82737_E() < 6001) {
            last = cow.func_180425_c();
            world.tick();
        }
        EntityCow cured = single(world, EntityCow.class);
        assertEquals(last, cured.func_180425_c());
        // The cured cow must carry field_76431_k.
        assertTrue(cured.func_70644_a(MobEffects.field_76431_k));
        while (world.func_82737_E() < 6001) {
            world.tick();
        }
        // After world time 6001, the zombie cow, wolf and llama must all be gone, and the cow must
        // also be out of the entity list.
        assertFalse(cow.func_70089_S() || wolf.func_70089_S() || llama.func_70089_S());
        assertFalse(world.field_72996_f.contains(cow));
        EntityWolf curedWolf = single(world, EntityWolf.class);
        assertTrue(curedWolf.func_70909_n());
        assertEquals(owner, curedWolf.func_184753_b());
        assertEquals(EnumDyeColor.BLUE, curedWolf.func_175546_cu());
        assertEquals(2, single(world, EntityLlama.class).func_190719_dM());
        // Without the optional mod there is no turtle to cure into: the drowned turtle stays as it is.
        assertTrue(turtle.func_70089_S() && turtle.isConverting());
    }

    private static <T extends Entity> T single(WorldServer world, Class<T> type) {
        // reduce throws on a second match and orElseThrow throws on none, so single returns only
        // when exactly one entity of the type exists.
        return type.cast(world.field_72996_f.stream().filter(type::isInstance).reduce((a, b) -> {
            throw new AssertionError("more than one " + type.getSimpleName());
        }).orElseThrow());
    }
}
