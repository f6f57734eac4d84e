/*
 * Spawns each zombie animal in a fresh NORMAL-difficulty host and calls its entry points directly
 * (hits, damage, falls, initial spawn, ticks) to check per-species effects. Tests that change
 * ModConfig do so before start(), so the new world is built with the changed values. restoreConfig
 * copies the defaults back from new config objects after every test. The helpers make the world,
 * place players at y 64, look potions up by name and advance ticks.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlamaSpit;

/** Each land zombie's own behaviour, as the host calls its overrides. */
class ZombieAnimalBehaviourTest {
    private WorldServer world;

    @AfterEach
    void restoreConfig() {
        // Each field a test here changes is reset from a fresh default instance, because the
        // ModConfig sections are static and would otherwise carry into other tests.
        ModConfig.ZombiePig pig = new ModConfig.ZombiePig();
        ModConfig.ZOMBIE_PIG.deathCloudEffects = pig.deathCloudEffects;
        ModConfig.ZOMBIE_PIG.deathCloudRadius = pig.deathCloudRadius;
        ModConfig.ZOMBIE_PIG.deathCloudDuration = pig.deathCloudDuration;
        ModConfig.ZOMBIE_WOLF.healPerHit = new ModConfig.ZombieWolf().healPerHit;
        ModConfig.ZOMBIE_OCELOT.spawnEffectChance = new ModConfig.ZombieOcelot().spawnEffectChance;
        ModConfig.ZombieLlama llama = new ModConfig.ZombieLlama();
        ModConfig.ZOMBIE_LLAMA.spitDamage = llama.spitDamage;
        ModConfig.ZOMBIE_LLAMA.spitEffects = llama.spitEffects;
        ModConfig.ZOMBIE_LLAMA.meleeEnabled = llama.meleeEnabled;
    }

    private void start() {
        // Tests call this after setting config, and again when they need an empty world, as the
        // pig test does for its second case.
        TestHost.start("server");
        world = TestHost.world(EnumDifficulty.NORMAL);
    }

    private EntityPlayerMP player(double x, double z) {
        return TestHost.spawn(world, new EntityPlayerMP(world), x, 64, z);
    }

    private static Potion potion(String name) {
        // The name is looked up as a ResourceLocation in field_188414_b, so a plain "weakness"
        // resolves in the minecraft namespace.
        return Potion.field_188414_b.func_82594_a(new ResourceLocation(name));
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    @Test
    void zombieCowHitThrowsItsTargetUpward() {
        start();
        EntityLiving cow = TestHost.spawn(world, "ooundeadexpansion:zombie_cow", 0, 64, 0);
        EntityPlayerMP target = player(1, 0);

        assertTrue(cow.func_70652_k(target));
        // A single hit must set the target's field_70181_x to exactly 0.4, within 1e-9.
        assertEquals(0.4D, target.field_70181_x, 1e-9);
    }

    @Test
    void zombiePigDeathLeavesTheConfiguredCloudAndNoneWithoutEffects() {
        // The entry is read as potion, duration and amplifier, as the check on the effect shows:
        // weakness, 100, 1.
        ModConfig.ZOMBIE_PIG.deathCloudEffects = new String[] {"minecraft:weakness;100;1"};
        ModConfig.ZOMBIE_PIG.deathCloudRadius = 5.0;
        ModConfig.ZOMBIE_PIG.deathCloudDuration = 200;
        start();
        EntityLiving pig = TestHost.spawn(world, "ooundeadexpansion:zombie_pig", 3, 64, 4);
        // Damage of 1000 from a player source kills the pig outright, so its death handling runs
        // at once.
        pig.func_70097_a(DamageSource.func_76358_a(player(0, 0)), 1000F);

        List<EntityAreaEffectCloud> clouds = clouds();
        assertEquals(1, clouds.size());
        EntityAreaEffectCloud cloud = clouds.get(0);
        assertEquals(5.0F, cloud.func_184490_j());
        assertEquals(200, cloud.func_184489_o());
        // The cloud must sit on the pig's block, 3, 64, 4.
        assertEquals(new BlockPos(3, 64, 4), new BlockPos(cloud));
        PotionEffect effect = cloud.getEffects().get(0);
        assertEquals(List.of(potion("weakness"), 100, 1),
                List.of(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c()));

        // An empty effect array is the second case. start() gives a fresh world, so the first
        // cloud is gone and this death must leave no cloud at all.
        ModConfig.ZOMBIE_PIG.deathCloudEffects = new String[0];
        start();
        pig = TestHost.spawn(world, "ooundeadexpansion:zombie_pig", 3, 64, 4);
        pig.func_70097_a(DamageSource.func_76358_a(player(0, 0)), 1000F);
        assertTrue(clouds().isEmpty());
    }

    private List<EntityAreaEffectCloud> clouds() {
        // Filters field_72996_f by type, so the pig test counts only area effect clouds among all
        // entities.
        return world.field_72996_f.stream().filter(e -> e instanceof EntityAreaEffectCloud)
                .map(e -> (EntityAreaEffectCloud) e).collect(Collectors.toList());
    }

    @Test
    void zombieChickenTakesNoFallDamage() {
        start();
        EntityLiving chicken = TestHost.spawn(world, "ooundeadexpansion:zombie_chicken", 0, 64, 0);
        float health = chicken.func_110143_aJ();

        // A fall of distance 20 with multiplier 1 must leave health exactly as it was before.
        chicken.func_180430_e(20.0F, 1.0F);

        assertEquals(health, chicken.func_110143_aJ());
    }

    @Test
    void zombieWolfHealsOnEachHit() {
        // With healPerHit 3 and health set to 5, the first hit gives 8 and the second 11, so each
        // hit adds the configured amount.
        ModConfig.ZOMBIE_WOLF.healPerHit = 3.0;
        start();
        EntityLiving wolf = TestHost.spawn(world, "ooundeadexpansion:zombie_wolf", 0, 64, 0);
        EntityPlayerMP target = player(1, 0);
        wolf.func_70606_j(5.0F);

        assertTrue(wolf.func_70652_k(target));
        assertEquals(8.0F, wolf.func_110143_aJ());
        assertTrue(wolf.func_70652_k(target));
        assertEquals(11.0F, wolf.func_110143_aJ());
    }

    @Test
    void zombieOcelotGetsOneSpawnEffectOnInitialSpawn() {
        // A chance of 1.0 makes the roll certain, so the count over the four potions must be
        // exactly one, never zero and never more.
        ModConfig.ZOMBIE_OCELOT.spawnEffectChance = 1.0;
        start();
        EntityLiving ocelot = TestHost.spawn(world, "ooundeadexpansion:zombie_ocelot", 0, 64, 0);

        // Called by hand with the local difficulty at the ocelot's block and null data, which runs
        // the initial spawn path without a spawner.
        ocelot.func_180482_a(world.func_175649_E(new BlockPos(ocelot)), null);

        assertEquals(1, Stream.of("invisibility", "regeneration", "speed", "strength")
                .filter(name -> ocelot.func_70644_a(potion(name))).count());
    }

    @Test
    void zombieLlamaSpitDealsSpitDamageAndAppliesSpitEffects() {
        // With spitDamage 5, a target at 20 health drops to exactly 15. That shows one spit hit
        // within the 5 ticks, and no EntityZombieLlamaSpit may remain.
        ModConfig.ZOMBIE_LLAMA.spitDamage = 5.0F;
        ModConfig.ZOMBIE_LLAMA.spitEffects = new String[] {"minecraft:weakness;100;1"};
        start();
        EntityLiving llama = TestHost.spawn(world, "ooundeadexpansion:zombie_llama", 0.5, 64, 0.5);
        EntityPlayerMP target = player(0.5, 2.5);
        llama.func_70624_b(target);

        tick(5);

        assertEquals(15.0F, target.func_110143_aJ());
        assertTrue(target.func_70644_a(potion("weakness")));
        assertTrue(world.field_72996_f.stream().noneMatch(e -> e instanceof EntityZombieLlamaSpit));
    }

    @Test
    void zombieLlamaWithMeleeEnabledBitesOnlyWithinSixBlocks() {
        // With spit damage 0, any health loss must come from a bite, so the health check separates
        // melee from spitting.
        ModConfig.ZOMBIE_LLAMA.meleeEnabled = true;
        ModConfig.ZOMBIE_LLAMA.spitDamage = 0.0F;
        start();
        assertTrue(healthAfterLlamaChase(5.5) < 20.0F, "the llama closed in and bit");

        // A new world holds the second run, so the first llama and player cannot interfere; the
        // host itself stays started.
        world = TestHost.world(EnumDifficulty.NORMAL);
        // At 6.5 blocks health stays exactly 20 over 60 ticks, while at 5.5 it falls, so the bite
        // range lies between the two distances.
        assertEquals(20.0F, healthAfterLlamaChase(6.5), "the llama kept spitting");
    }

    /** A llama targets a player (who stands firm) the distance away, for 60 ticks. */
    private float healthAfterLlamaChase(double distance) {
        EntityLiving llama = TestHost.spawn(world, "ooundeadexpansion:zombie_llama", 0.5, 64, 0.5);
        EntityPlayerMP target = player(0.5, 0.5 + distance);
        // This attribute change keeps the player where it was spawned, so the starting distance
        // alone decides whether the llama bites.
        target.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
        llama.func_70624_b(target);
        tick(60);
        return target.func_110143_aJ();
    }

    @Test
    void frozenPolarBearHitAndLowHealthEffects() {
        start();
        EntityLiving bear = TestHost.spawn(world, "ooundeadexpansion:frozen_polar_bear", 0, 64, 0);
        EntityPlayerMP target = player(1, 0);

        // The hit must leave slowness on the target.
        assertTrue(bear.func_70652_k(target));
        assertTrue(target.func_70644_a(potion("slowness")));

        // At 15 health both strength and speed must be present after 20 ticks. At 16 both must be
        // gone after 20 ticks, so the low-health threshold lies between these values.
        bear.func_70606_j(15.0F);
        tick(20);
        assertTrue(bear.func_70644_a(potion("strength")) && bear.func_70644_a(potion("speed")));

        bear.func_70606_j(16.0F);
        tick(20);
        assertFalse(bear.func_70644_a(potion("strength")) || bear.func_70644_a(potion("speed")));
    }
}
