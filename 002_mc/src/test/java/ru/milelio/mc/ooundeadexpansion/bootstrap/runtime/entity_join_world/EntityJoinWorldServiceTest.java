/*
 * Loads the mod on a server host and watches joining entities in fresh worlds. It checks which
 * prey a zombie cow or vanilla zombie targets within 200 ticks, and that re-adding an entity does
 * not add target tasks again. It checks that chicken jockeys are refused from either direction. It
 * also checks that a hurt zombie cow summons a reinforcement on HARD but not on NORMAL, and calls
 * nearby ordinary zombies but not pig zombies.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.entity_join_world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigFactory;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.EntityZombieCow;

/** What a joining entity is given (targets, the mount rule, reinforcements). */
class EntityJoinWorldServiceTest {
    private static final String ZOMBIE_COW = "ooundeadexpansion:zombie_cow";

    /** Whether the zombie, joining a fresh world beside the prey, takes it as its target within 200 ticks. */
    private static boolean hunts(String zombieId, Function<World, ? extends EntityLivingBase> prey) {
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityLiving zombie = TestHost.spawn(world, zombieId, 0, 64, 0);
        EntityLivingBase target = TestHost.spawn(world, prey.apply(world), 5, 64, 0);
        // The loop stops on the first tick a target is set, so only that first choice is compared
        // with the prey; any other first target counts as not hunting.
        for (int i = 0; i < 200 && zombie.func_70638_az() == null; i++) {
            world.tick();
        }
        return zombie.func_70638_az() == target;
    }

    @Test
    void joiningZombiesHuntWhatTheyMayInfectAndGetTasksOnce() {
        TestHost.start("server");
        for (Function<World, EntityLivingBase> prey : List.<Function<World, EntityLivingBase>>of(
                EntityPlayerMP::new, EntityVillager::new, EntityIronGolem::new, EntityCow::new)) {
            assertTrue(hunts(ZOMBIE_COW, prey));
        }
        // Another zombie animal is not valid prey, so the zombie cow must ignore the zombie pig.
        assertFalse(hunts(ZOMBIE_COW, world -> TestHost.create(world, "ooundeadexpansion:zombie_pig")));
        assertTrue(hunts("minecraft:zombie", EntityCow::new));
        // Pig zombies get no targeting tasks, so even a cow 5 blocks away stays unnoticed for 200
        // ticks.
        assertFalse(hunts("minecraft:zombie_pigman", EntityCow::new));

        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityLiving cow = TestHost.spawn(world, ZOMBIE_COW, 0, 64, 0);
        // Counts target tasks after the first join. Joining the same world again must leave the
        // count unchanged, showing tasks are added once per live entity.
        int tasks = cow.field_70715_bh.field_75782_a.size();
        world.func_72838_d(cow);
        assertEquals(tasks, cow.field_70715_bh.field_75782_a.size());
    }

    @Test
    void chickenJockeysAreRefused() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityChicken chicken = new EntityChicken(world);
        EntityZombie rider = TestHost.spawn(world, new EntityZombie(world), 0, 64, 0);
        // The zombie mounts before the chicken joins, forming a jockey. The chicken's join returns
        // false and the zombie ends up unmounted.
        rider.func_184205_a(chicken, true);
        assertFalse(world.func_72838_d(chicken));
        assertNull(rider.func_184187_bx());
        EntityChicken flagged = new EntityChicken(world);
        // A flagged chicken with no rider is refused too.
        flagged.func_152117_i(true);
        assertFalse(world.func_72838_d(flagged));

        EntityChicken mount = TestHost.spawn(world, new EntityChicken(world), 3, 64, 0);
        EntityZombie baby = new EntityZombie(world);
        // Reverse case: the mount is already in the world. The baby zombie's join succeeds, it is
        // dismounted, and the chicken's field_70128_L becomes true.
        baby.func_184205_a(mount, true);
        assertTrue(world.func_72838_d(baby));
        assertNull(baby.func_184187_bx());
        assertTrue(mount.field_70128_L);
    }

    /** The zombie cow, sure to call reinforcements, on stone ground, hurt by a player; returns the zombie cows. */
    private static List<EntityZombieCow> hurtZombieCow(WorldServer world, EntityPlayerMP attacker, EntityLiving cow) {
        // Lays an 81 by 81 stone floor at y 63 (x and z from -40 to 40) under the cow at y 64,
        // giving a summoned cow ground to stand on.
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
            }
        }
        TestHost.spawn(world, cow, 0.5, 64, 0.5);
        // A spawnReinforcements value of 1.0 makes the summon certain, so the outcome depends on
        // difficulty alone.
        cow.func_110140_aT().func_111152_a("zombie.spawnReinforcements").func_111128_a(1.0D);
        cow.func_70097_a(DamageSource.func_76358_a(TestHost.spawn(world, attacker, 1.5, 64, 0.5)), 1F);
        // Collects every zombie cow from the world's entity list, the hurt cow first and then any
        // it summoned.
        return world.field_72996_f.stream().filter(e -> e instanceof EntityZombieCow)
                .map(e -> (EntityZombieCow) e).collect(Collectors.toList());
    }

    @Test
    void hurtZombieCowOnHardSummonsAnotherTargetingTheAttacker() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.HARD);
        EntityPlayerMP attacker = new EntityPlayerMP(world);
        List<EntityZombieCow> cows = hurtZombieCow(world, attacker, TestHost.create(world, ZOMBIE_COW));
        // On HARD the hit yields two cows. The second is the summon, which targets the attacker
        // and stands at least 7 blocks from the first.
        assertEquals(2, cows.size());
        assertSame(attacker, cows.get(1).func_70638_az());
        assertTrue(cows.get(1).func_70032_d(cows.get(0)) >= 7F);

        world = TestHost.world(EnumDifficulty.NORMAL);
        // On NORMAL the same hit yields only the original cow.
        assertEquals(1, hurtZombieCow(world, new EntityPlayerMP(world), TestHost.create(world, ZOMBIE_COW)).size());

        // A subclass with no profile of its own summons through the zombie cow's profile.
        RuntimeConfigService config = new RuntimeConfigService();
        // The anonymous subclass is built directly rather than through the registry, so it needs a
        // config snapshot made from current values.
        config.replace(RuntimeConfigFactory.createCurrent());
        world = TestHost.world(EnumDifficulty.HARD);
        cows = hurtZombieCow(world, new EntityPlayerMP(world), new EntityZombieCow(world, config) { });
        // The summon is a plain EntityZombieCow, not another instance of the anonymous subclass.
        assertEquals(EntityZombieCow.class, cows.get(1).getClass());
    }

    @Test
    void hurtZombieAnimalCallsNearbyZombiesButNoPigZombie() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityLiving cow = TestHost.spawn(world, ZOMBIE_COW, 0, 64, 0);
        EntityZombie helper = TestHost.spawn(world, new EntityZombie(world), 4, 64, 0);
        EntityPigZombie pigman = TestHost.spawn(world, new EntityPigZombie(world), 0, 64, 4);
        helper.func_94061_f(true);
        pigman.func_94061_f(true);
        EntityPlayerMP attacker = TestHost.spawn(world, new EntityPlayerMP(world), 2, 64, 0);
        // One tick lets the entities settle before the hit; the tick after the hit lets the call
        // reach the nearby zombies.
        world.tick();

        cow.func_70097_a(DamageSource.func_76358_a(attacker), 1F);
        world.tick();

        // Both zombies stand 4 blocks from the cow. Only the ordinary zombie takes the attacker as
        // target, and the pig zombie keeps none.
        assertSame(attacker, helper.func_70638_az());
        assertNull(pigman.func_70638_az());
    }
}
