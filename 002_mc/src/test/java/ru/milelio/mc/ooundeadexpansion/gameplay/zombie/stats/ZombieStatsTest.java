/*
 * Checks that spawned zombies take health, attack, speed, armour and knockback resistance from
 * their config section, and drop experience as expected. The zombie cow gets a custom StatsConfig
 * swapped into ModConfig, which finally restores. The polar bear, chicken and turtle are checked
 * against fixed values. assertStats reads each attribute from the live mob, and xpOnDeath kills a
 * mob and totals its experience orbs.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;

class ZombieStatsTest {
    private static final String MOD = "ooundeadexpansion:";

    @Test
    void newZombiesCarryTheirSectionStatsAndXp() {
        ModConfig.StatsConfig saved = ModConfig.ZOMBIE_COW.stats;
        // Every value differs from the other mobs' expected stats, so a cow that ignored its
        // section would fail at least one check.
        ModConfig.StatsConfig stats = new ModConfig.StatsConfig();
        stats.maxHealth = 33;
        stats.attackDamage = 5.5;
        stats.movementSpeed = 0.31;
        stats.armor = 4;
        stats.knockbackResistance = 0.25;
        stats.experienceDropped = 12;
        ModConfig.ZOMBIE_COW.stats = stats;
        try {
            TestHost.start("server");
            WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
            EntityLivingBase cow = TestHost.spawn(world, MOD + "zombie_cow", 0, 64, 0);
            // Current health must equal the configured maximum, so a new cow starts at full
            // health.
            assertStats(cow, 33, 33, 5.5, 0.31, 4, 0.25);
            // The other mobs keep their own values, so replacing the cow's section leaves them
            // untouched.
            assertStats(TestHost.spawn(world, MOD + "frozen_polar_bear", 5, 64, 0), 60, 60, 6, 0.23, 2, 0.6);
            assertStats(TestHost.spawn(world, MOD + "zombie_chicken", 10, 64, 0), 8, 8, 2, 0.23, 2, 0);
            EntityLivingBase turtle = TestHost.spawn(world, MOD + "drowned_turtle", 15, 64, 0);
            assertStats(turtle, 15, 15, 3, 0.23, 16, 0);
            // This attribute is not part of the section and is expected at 35 on the cow.
            assertEquals(35, cow.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e());

            // The cow leaves the configured 12 points and the turtle 5.
            assertEquals(12, xpOnDeath(world, cow));
            assertEquals(5, xpOnDeath(world, turtle));
        } finally {
            ModConfig.ZOMBIE_COW.stats = saved;
        }
    }

    private static void assertStats(EntityLivingBase mob, double health, double maxHealth, double attack,
            double speed, double armor, double knockbackResistance) {
        // The 1e-6 tolerance allows for rounding when values such as 0.31 or 5.5 are held in
        // floating point.
        assertEquals(health, mob.func_110143_aJ(), 1e-6, "health");
        assertEquals(maxHealth, mob.func_110138_aP(), 1e-6, "max health");
        assertEquals(attack, mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6, "attack");
        assertEquals(speed, mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6, "speed");
        assertEquals(armor, mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(), 1e-6, "armor");
        assertEquals(knockbackResistance,
                mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e(), 1e-6, "knockback");
    }

    /** Kills the mob by a player's hand and sums the experience it leaves once its death animation ends. */
    private static int xpOnDeath(WorldServer world, EntityLivingBase mob) {
        mob.func_70097_a(DamageSource.func_76358_a(new EntityPlayerMP(world)), 1000);
        // Orbs already in the world, such as the cow's when the turtle is measured, are removed
        // before ticking, so the sum counts only this mob's orbs.
        world.field_72996_f.removeIf(e -> e instanceof EntityXPOrb);
        for (int i = 0; i < 20; i++) {
            world.tick();
        }
        // Sums the value each orb carries rather than counting orbs, since the experience may be
        // split across several.
        return world.field_72996_f.stream().filter(e -> e instanceof EntityXPOrb)
                .mapToInt(e -> ((EntityXPOrb) e).field_70530_e).sum();
    }
}
