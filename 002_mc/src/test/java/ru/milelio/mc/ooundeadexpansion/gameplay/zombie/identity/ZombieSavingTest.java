/*
 * Checks that mod zombies come back from an NBT write and read with their state intact: the
 * conversion flag and timer on a zombie cow, the tame data on a zombie wolf, and the stored
 * variant, horse type and tame data on a hostile zombie horse. Each case builds a mob in one test
 * world and changes it through setters or a player interaction. It then passes the mob through
 * reload, which serialises it with save and reads it into a new entity made by the registry.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;
import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.EntityZombieCow;
import ru.milelio.mc.ooundeadexpansion.creature.variant.wolf.EntityZombieWolf;

class ZombieSavingTest {
    @Test
    void aZombieReadBackFromNbtKeepsItsState() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityZombieCow idle = TestHost.spawn(world, "ooundeadexpansion:zombie_cow", 0, 64, 0);
        // A freshly spawned cow has no conversion running, and that default must also survive the
        // round trip.
        assertFalse(reload(world, "ooundeadexpansion:zombie_cow", idle).isConverting());

        EntityZombieCow cow = TestHost.spawn(world, "ooundeadexpansion:zombie_cow", 0, 64, 0);
        EntityPlayerMP player = new EntityPlayerMP(world);
        // The player holds one item and the cow carries a 900-tick effect at level 0 before the
        // interaction. After one world tick, the loaded copy must report a conversion in progress.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151153_ao));
        cow.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 900, 0));
        cow.func_184230_a(player, EnumHand.MAIN_HAND);
        world.tick();
        EntityZombieCow loaded = reload(world, "ooundeadexpansion:zombie_cow", cow);
        assertTrue(loaded.isConverting());
        int time = save(cow).func_74762_e("ConversionTime");
        // The accepted range, 3599 up to 5999, allows for the one tick already run. The reloaded
        // copy must then write back exactly the same value, so the timer is stored and not
        // rerolled on load.
        assertTrue(time >= 3599 && time < 6000);
        assertEquals(time, save(loaded).func_74762_e("ConversionTime"));

        UUID owner = UUID.randomUUID();
        EntityZombieWolf wolf = TestHost.spawn(world, "ooundeadexpansion:zombie_wolf", 0, 64, 0);
        // The tamed flag, a random owner UUID and a collar colour are set together, and each must
        // read back equal on the loaded wolf.
        wolf.setTamedData(true, owner, EnumDyeColor.BLUE);
        EntityZombieWolf loadedWolf = reload(world, "ooundeadexpansion:zombie_wolf", wolf);
        assertTrue(loadedWolf.wasTamed());
        assertEquals(owner, loadedWolf.getOwnerUUID());
        assertEquals(EnumDyeColor.BLUE, loadedWolf.getCollarColor());

        EntityHostileZombieHorse horse = TestHost.spawn(world, "minecraft:zombie_horse", 0, 64, 0);
        // The stored variant is compared as a plain int, so whatever value is set here must come
        // back unchanged.
        horse.setStoredVariant(0x203);
        horse.setStoredHorseType(EntityHostileZombieHorse.HORSE_TYPE_MULE);
        horse.copyHorseTameData(true, owner);
        EntityHostileZombieHorse loadedHorse = reload(world, "minecraft:zombie_horse", horse);
        assertEquals(0x203, loadedHorse.getStoredVariant());
        assertEquals(EntityHostileZombieHorse.HORSE_TYPE_MULE, loadedHorse.getStoredHorseType());
        // Tame data is checked in the compound written by the loaded horse: the flag under
        // OOUExp_HorseTame and the owner under OOUExp_HorseOwner, as the UUID's string form.
        NBTTagCompound resaved = save(loadedHorse);
        assertTrue(resaved.func_74767_n("OOUExp_HorseTame"));
        assertEquals(owner.toString(), resaved.func_74779_i("OOUExp_HorseOwner"));
    }

    private static NBTTagCompound save(Entity entity) {
        // Writes the entity's full state into an empty compound and returns that same compound,
        // which reload reads back and the test inspects by key.
        return entity.func_189511_e(new NBTTagCompound());
    }

    /** Writes the entity and reads it into a fresh one made by the registered factory, as a chunk load does. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T reload(WorldServer world, String id, T entity) {
        // The cast to T is unchecked. If the id is registered to a different class than the entity
        // passed in, the failure shows up as a ClassCastException where the caller assigns the
        // result.
        Entity loaded = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)).newInstance(world);
        loaded.func_70020_e(save(entity));
        return (T) loaded;
    }
}
