/*
 * Checks that a lethal hit from a zombie or zombie animal replaces the victim with its infected
 * form in place, keeping its name, age, profession or equipment. zombieHits builds a fresh world
 * with a vanilla zombie at the origin and damages a victim spawned at 2.5, 64, 3.5. all filters
 * the world's entities by type. infectedDrops loads a horse from a save with equipment or chest
 * tags, kills it, and returns what dropped as strings in order.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.creature.variant.pig.EntityZombiePig;

/** A zombie's lethal hit infects the victim (the blacklist case is in ModEventHandlerTest). */
class InfectionTest {
    private static <T> List<T> all(WorldServer world, Class<T> type) {
        // The list keeps the order of field_72996_f, which infectedDrops relies on for its ordered
        // comparisons.
        return world.field_72996_f.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /** A vanilla zombie hits the victim the factory makes with the amount; returns the world. */
    private static WorldServer zombieHits(EnumDifficulty difficulty, Function<World, EntityLivingBase> victim, float amount) {
        WorldServer world = TestHost.world(difficulty);
        EntityZombie zombie = TestHost.spawn(world, new EntityZombie(world), 0, 64, 0);
        // The damage source names the zombie as the attacking mob, which is what links the death
        // to a zombie.
        TestHost.spawn(world, victim.apply(world), 2.5, 64, 3.5).func_70097_a(DamageSource.func_76358_a(zombie), amount);
        return world;
    }

    @Test
    void lethalZombieHitTurnsPigIntoZombiePigInPlace() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.HARD);
        EntityZombie zombie = TestHost.spawn(world, new EntityZombie(world), 0, 64, 0);
        EntityPig pig = new EntityPig(world);
        // The result must keep this name and report func_70631_g_ as true after
        // func_70873_a(-24000), and the single drop must be Items.field_151141_av.
        pig.func_96094_a("Babe");
        pig.func_70873_a(-24000);
        pig.func_70900_e(true);
        TestHost.spawn(world, pig, 2.5, 64, 3.5);

        pig.func_70097_a(DamageSource.func_76358_a(zombie), 100F);

        // field_70128_L must be set and no EntityPig may remain, so the original is removed rather
        // than kept beside the new mob.
        assertTrue(pig.field_70128_L);
        assertTrue(all(world, EntityPig.class).isEmpty());
        EntityZombiePig result = all(world, EntityZombiePig.class).get(0);
        // The zombie pig must stand exactly where the pig stood: 2.5, 64.0, 3.5.
        assertEquals(List.of(2.5, 64.0, 3.5), List.of(result.field_70165_t, result.field_70163_u, result.field_70161_v));
        assertEquals("Babe", result.func_95999_t());
        assertTrue(result.func_70631_g_());
        assertSame(Items.field_151141_av, all(world, EntityItem.class).get(0).func_92059_d().func_77973_b());
    }

    @Test
    void difficultyAndNonLethalHitsDecide() {
        TestHost.start("server");
        int normal = 0;
        // Runs 200 trials on Normal, where the accepted total of 60 to 140 is centred on 100, so
        // some hits convert and some do not. Easy must convert none in any trial.
        for (int i = 0; i < 200; i++) {
            normal += all(zombieHits(EnumDifficulty.NORMAL, EntityPig::new, 100F), EntityZombiePig.class).size();
            assertTrue(all(zombieHits(EnumDifficulty.EASY, EntityPig::new, 100F), EntityZombiePig.class).isEmpty());
        }
        assertTrue(normal > 60 && normal < 140, "converted on Normal: " + normal);

        // A 1-damage hit on Hard leaves the pig alive at exactly max health minus 1 and
        // unconverted.
        WorldServer world = zombieHits(EnumDifficulty.HARD, EntityPig::new, 1F);
        assertTrue(all(world, EntityZombiePig.class).isEmpty());
        EntityPig pig = all(world, EntityPig.class).get(0);
        assertEquals(pig.func_110138_aP() - 1F, pig.func_110143_aJ());
    }

    @Test
    void villagerKilledByZombieAnimalBecomesZombieVillagerWithProfession() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.HARD);
        Entity cow = TestHost.spawn(world, "ooundeadexpansion:zombie_cow", 0, 64, 0);
        // A new profession object lets assertSame prove that the zombie villager keeps this very
        // instance.
        VillagerRegistry.VillagerProfession smith = new VillagerRegistry.VillagerProfession("smith", "", "");
        EntityVillager villager = new EntityVillager(world);
        villager.setProfession(smith);
        // The attacker is a zombie cow, so zombie animals infect as well as vanilla zombies.
        TestHost.spawn(world, villager, 1, 64, 0).func_70097_a(DamageSource.func_76358_a((EntityLivingBase) cow), 100F);

        assertFalse(world.field_72996_f.contains(villager));
        EntityZombieVillager result = all(world, EntityZombieVillager.class).get(0);
        assertSame(smith, result.getForgeProfession());
        // The zombie villager's x of 1.0 matches the villager's spawn x.
        assertEquals(1.0, result.field_70165_t);
    }

    private static NBTTagCompound item(String id, int count) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", "minecraft:" + id);
        tag.func_74768_a("Count", count);
        return tag;
    }

    /** A save of a chested horse whose chest holds the stacks. */
    private static NBTTagCompound chest(NBTTagCompound... stacks) {
        NBTTagCompound save = new NBTTagCompound();
        NBTTagList items = new NBTTagList();
        for (NBTTagCompound stack : stacks) {
            items.func_74742_a(stack);
        }
        // ChestedHorse set to true plus an Items list makes the save describe a horse carrying a
        // chest with these stacks.
        save.func_74757_a("ChestedHorse", true);
        save.func_74782_a("Items", items);
        return save;
    }

    /** Loads the horse from its save, lets a zombie kill it, and gives what dropped in order. */
    private static List<String> infectedDrops(Function<World, AbstractHorse> horse, NBTTagCompound save, Class<?> result) {
        WorldServer world = zombieHits(EnumDifficulty.HARD, w -> {
            AbstractHorse victim = horse.apply(w);
            // The save is loaded into the victim before zombieHits spawns and damages it.
            victim.func_70020_e(save);
            return victim;
        }, 100F);
        // Exactly one entity of the expected infected class must exist before the drops are read.
        assertEquals(1, all(world, result).size());
        return all(world, EntityItem.class).stream().map(item -> item.func_92059_d().toString()).collect(Collectors.toList());
    }

    @Test
    void infectedHorsesDropTheEquipmentTheirSaveGives() {
        TestHost.start("server");
        NBTTagCompound horse = new NBTTagCompound();
        horse.func_74782_a("SaddleItem", item("saddle", 1));
        horse.func_74782_a("ArmorItem", item("iron_horse_armor", 1));
        NBTTagCompound llama = chest();
        llama.func_74782_a("DecorItem", item("carpet", 1));
        // The chest's string is built from a Blocks.field_150486_ae stack rather than written out.
        String chest = new ItemStack(Blocks.field_150486_ae).toString();

        // Expected orders: the horse drops saddle then armour. The donkey drops the chest first
        // and then its contents in save order. The llama drops the carpet then the chest. An empty
        // save drops nothing.
        assertEquals(List.of("1xminecraft:saddle@0", "1xminecraft:iron_horse_armor@0"),
                infectedDrops(EntityHorse::new, horse, EntityHostileZombieHorse.class));
        assertEquals(List.of(chest, "5xminecraft:rotten_flesh@0", "2xminecraft:golden_apple@0"), infectedDrops(
                EntityDonkey::new, chest(item("rotten_flesh", 5), item("golden_apple", 2)), EntityHostileZombieHorse.class));
        assertEquals(List.of("1xminecraft:carpet@0", chest), infectedDrops(EntityLlama::new, llama, EntityZombieLlama.class));
        assertEquals(List.of(), infectedDrops(EntityHorse::new, new NBTTagCompound(), EntityHostileZombieHorse.class));
    }
}
