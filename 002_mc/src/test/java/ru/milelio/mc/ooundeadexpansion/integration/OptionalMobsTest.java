/*
 * Exercises the optional mods' animals inside the zombie mechanics, with both mods loaded. A
 * zombie's hit turns each animal into its infected counterpart, a cure brings a drowned turtle and
 * a zombie panda back as the mods' own animals, and the mods' dolphins, turtles and pandas move
 * away from a nearby zombie. start sets up the host and world, single finds the one entity of a
 * class and fails otherwise, and panda builds a panda with the given genes. Panda genes travel
 * through NBT as lower-case names and back to PandaType values.
 */
package ru.milelio.mc.ooundeadexpansion.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.sirsquidly.oe.entity.EntityDolphin;
import com.sirsquidly.oe.entity.EntityTurtle;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.EntityZombiePanda;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;

import thedarkcolour.futuremc.entity.panda.EntityPanda;
import thedarkcolour.futuremc.entity.panda.EntityPanda.PandaType;

/** The optional mods' animals infected, cured, and fleeing zombies. */
class OptionalMobsTest {
    private WorldServer start(EnumDifficulty difficulty) {
        TestHost.start("server", TestHost.OE, TestHost.FUTURE_MC);
        return TestHost.world(difficulty);
    }

    private static <T extends Entity> T single(WorldServer world, Class<T> type) {
        // Counting matches over the whole entity list makes a duplicate or a missing conversion
        // fail, with the class name as the message.
        List<Entity> found = world.field_72996_f.stream().filter(type::isInstance).toList();
        assertEquals(1, found.size(), type.getSimpleName());
        return type.cast(found.get(0));
    }

    private static EntityPanda panda(WorldServer world, PandaType main, PandaType hidden) {
        EntityPanda panda = new EntityPanda(world);
        panda.setGenes(main, hidden);
        return panda;
    }

    @Test
    void zombieHitTurnsTheOptionalModsAnimalsIntoTheirZombies() {
        WorldServer world = start(EnumDifficulty.HARD);
        EntityZombie zombie = TestHost.spawn(world, new EntityZombie(world), 0, 64, 0);
        // Each victim pairs with the class at the same index in results; the vanilla squid is
        // expected to become the hostile glow squid.
        EntityLiving[] victims = {new EntityDolphin(world), new EntityTurtle(world), new EntitySquid(world),
            panda(world, PandaType.BROWN, PandaType.WEAK)};
        List<Class<? extends EntityLiving>> results = List.of(EntityZombieDolphin.class, EntityZombieTurtle.class,
            EntityHostileGlowSquid.class, EntityZombiePanda.class);
        for (int i = 0; i < victims.length; i++) {
            // Each victim spawns one block further along x. After a 100-point hit from the zombie
            // it must be gone, and the one converted mob of the matching class must stand at the
            // victim's x: 1 for the dolphin, up to 4 for the panda.
            TestHost.spawn(world, victims[i], i + 1, 64, 0).func_70097_a(DamageSource.func_76358_a(zombie), 100F);
            assertFalse(world.field_72996_f.contains(victims[i]));
            assertEquals(i + 1.0, single(world, results.get(i)).field_70165_t);
        }
        NBTTagCompound saved = new NBTTagCompound();
        // The BROWN and WEAK genes given to the panda victim must be written under the OOUExp_
        // keys as lower-case names.
        single(world, EntityZombiePanda.class).func_70014_b(saved);
        assertEquals(List.of("brown", "weak"),
            List.of(saved.func_74779_i("OOUExp_PandaMainGene"), saved.func_74779_i("OOUExp_PandaHiddenGene")));
    }

    @Test
    void curedDrownedTurtleAndZombiePandaComeBackAsTheModsAnimals() {
        WorldServer world = start(EnumDifficulty.NORMAL);
        EntityPlayerMP player = new EntityPlayerMP(world);
        // The stack holds two items because both zombies are cured from the same hand.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151153_ao, 2));
        EntityZombieTurtle turtle = TestHost.spawn(world, "ooundeadexpansion:drowned_turtle", 0, 64, 0);
        EntityZombiePanda zombiePanda = TestHost.spawn(world, "ooundeadexpansion:zombie_panda", 200, 64, 0);
        // These gene names must reappear as the cured panda's PLAYFUL and LAZY genes.
        zombiePanda.setGeneNames("playful", "lazy");
        for (EntityLiving zombie : new EntityLiving[] {turtle, zombiePanda}) {
            zombie.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 900, 0));
            // Each zombie first receives a 900-tick effect at level 0, and the interaction must
            // then report success for both.
            assertTrue(zombie.func_184230_a(player, EnumHand.MAIN_HAND));
        }

        // Ticks until both zombies are dead. World time is capped at 6001 ticks, so a cure that
        // never finishes still ends the loop and fails the next check.
        while ((turtle.func_70089_S() || zombiePanda.func_70089_S()) && world.func_82737_E() < 6001) {
            world.tick();
        }
        assertFalse(turtle.func_70089_S() || zombiePanda.func_70089_S());
        // Exactly one mod turtle and one panda must exist afterwards.
        single(world, EntityTurtle.class);
        EntityPanda panda = single(world, EntityPanda.class);
        assertEquals(List.of(PandaType.PLAYFUL, PandaType.LAZY), List.of(panda.getMainGene(), panda.getHiddenGene()));
    }

    @Test
    void oeDolphinsAndTurtlesAndFutureMcPandasFleeAZombie() {
        WorldServer world = start(EnumDifficulty.NORMAL);
        EntityLiving[] animals = {new EntityDolphin(world), new EntityTurtle(world), new EntityPanda(world)};
        for (int i = 0; i < animals.length; i++) {
            // The pairs are spaced 40 blocks apart along z, and each zombie stands 3 blocks along
            // x from its animal.
            TestHost.spawn(world, animals[i], 0, 64, 40 * i);
            EntityZombie zombie = new EntityZombie(world);
            zombie.func_94061_f(true);
            TestHost.spawn(world, zombie, 3, 64, 40 * i);
        }
        for (int i = 0; i < 20; i++) {
            world.tick();
        }
        for (EntityLiving animal : animals) {
            // Each animal starts at x 0 with its zombie at x 3, so after 20 ticks it must have
            // moved past x -1, away from the zombie.
            assertTrue(animal.field_70165_t < -1, animal.getClass().getSimpleName() + " fled to " + animal.field_70165_t);
        }
    }
}
