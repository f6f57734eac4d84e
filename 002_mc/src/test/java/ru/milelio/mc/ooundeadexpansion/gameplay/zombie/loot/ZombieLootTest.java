/*
 * Checks how a mod zombie's death picks its drops. A non-empty configured drop list replaces the
 * loot table, an empty list falls back to the mob's loot table, and LootHelper.dropOrFallback
 * reports which of the two happened. The test overwrites the shared ModConfig drop lists of three
 * mobs and restores them in finally, so later tests see the originals. Mobs die through kill, and
 * their drops are found as item entities near the body.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.config.runtime.LootSpec;

class ZombieLootTest {
    @Test
    void deathDropsTheConfiguredListOrFallsBackToTheLootTable() {
        String[] sheepDrops = ModConfig.ZOMBIE_SHEEP.stats.dropList;
        String[] cowDrops = ModConfig.ZOMBIE_COW.stats.dropList;
        String[] horseDrops = ModConfig.ZOMBIE_HORSE.stats.dropList;
        // The rotten flesh entry asks for 1 to 3 items. The second entry ends in 0, and the loop
        // below requires that it never drops, which leaves exactly one item entity per death.
        ModConfig.ZOMBIE_SHEEP.stats.dropList = new String[] {"minecraft:rotten_flesh;1;3", "minecraft:golden_apple;1;1;0"};
        ModConfig.ZOMBIE_COW.stats.dropList = new String[0];
        ModConfig.ZOMBIE_HORSE.stats.dropList = new String[0];
        try {
            TestHost.start("server");
            WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
            // A fixed seed makes the 40 rolls repeatable, so seeing every count of 1, 2 and 3 does
            // not depend on luck.
            world.field_73012_v.setSeed(4);
            Set<Integer> counts = new TreeSet<>();
            for (int i = 0; i < 40; i++) {
                EntityLiving sheep = kill(world, "ooundeadexpansion:zombie_sheep");
                // The body's box, grown by one block on each side, catches the drop. Every mob
                // spawns at the same spot, which is why item entities are cleared at the end of
                // each pass.
                List<EntityItem> drops = world.func_72872_a(EntityItem.class, sheep.func_174813_aQ().func_186662_g(1));
                assertEquals(1, drops.size());
                assertEquals(Items.field_151078_bh, drops.get(0).func_92059_d().func_77973_b());
                counts.add(drops.get(0).func_92059_d().func_190916_E());
                // A null recorded table shows that the configured list was used instead of the
                // loot table.
                assertNull(sheep.droppedLootTable);
                world.field_72996_f.removeIf(e -> e instanceof EntityItem);
            }
            assertEquals(Set.of(1, 2, 3), counts);

            EntityLiving horse = kill(world, "minecraft:zombie_horse");
            // With empty lists, the horse falls back to the vanilla zombie_horse table and the
            // zombie cow to the plain zombie table.
            assertEquals(new ResourceLocation("minecraft", "entities/zombie_horse"), horse.droppedLootTable);
            assertEquals(new ResourceLocation("minecraft", "entities/zombie"),
                    kill(world, "ooundeadexpansion:zombie_cow").droppedLootTable);
            // The fallback is only recorded here: no item entity appears within 50 blocks of the
            // horse.
            assertTrue(world.func_72872_a(EntityItem.class, horse.func_174813_aQ().func_186662_g(50)).isEmpty());

            Set<Integer> looted = new TreeSet<>();
            for (int i = 0; i < 40; i++) {
                // A spec fixed at exactly 1 item with chance 1 still yields stacks of 1, 2 and 3
                // when the last argument is 2, so that argument adds up to 2 more. Each call
                // returns true because the list was used.
                assertTrue(LootHelper.dropOrFallback(horse, List.of(
                        new LootSpec(new ResourceLocation("minecraft:rotten_flesh"), 1, 1, 1F)), 2));
            }
            world.func_72872_a(EntityItem.class, horse.func_174813_aQ().func_186662_g(1))
                    .forEach(item -> looted.add(item.func_92059_d().func_190916_E()));
            assertEquals(Set.of(1, 2, 3), looted);
            // An empty list returns false, the signal for the caller to fall back to the loot
            // table.
            assertFalse(LootHelper.dropOrFallback(horse, List.of(), 2));
        } finally {
            ModConfig.ZOMBIE_SHEEP.stats.dropList = sheepDrops;
            ModConfig.ZOMBIE_COW.stats.dropList = cowDrops;
            ModConfig.ZOMBIE_HORSE.stats.dropList = horseDrops;
        }
    }

    /**
     * Spawns the mob at the origin and deals a single 1000-point hit whose source is a fresh
     * player.
     */
    private static EntityLiving kill(WorldServer world, String id) {
        EntityLiving mob = TestHost.spawn(world, id, 0, 64, 0);
        mob.func_70097_a(DamageSource.func_76358_a(new EntityPlayerMP(world)), 1000);
        return mob;
    }
}
