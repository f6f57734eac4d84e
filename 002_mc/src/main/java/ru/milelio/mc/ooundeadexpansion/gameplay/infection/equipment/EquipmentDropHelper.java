/*
 * Turns an infected victim's gear into dropped items before it is converted.
 * dropInfectionEquipment returns at once when the victim's world has field_72995_K set; otherwise
 * it releases any leash, then runs every species branch whose instanceof check matches. The horse,
 * donkey, mule and llama branches fill a fresh NBTTagCompound through func_70014_b and read the
 * gear back from known keys, while the pig branch reads its state directly. Every item goes out
 * through func_70099_a with offset 0.0F, and empty stacks are skipped.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.equipment;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class EquipmentDropHelper {
    private EquipmentDropHelper() {
    }

    public static void dropInfectionEquipment(EntityLivingBase victim) {
        if (victim.field_70170_p.field_72995_K) {
            return;
        }
        // The leash is handled before the species checks, so every victim type gets it, not only
        // the animals listed below.
        dropLeash(victim);
        if (victim instanceof EntityPig) {
            dropPigEquipment((EntityPig) victim);
        }
        if (victim instanceof EntityHorse) {
            dropHorseEquipment((EntityHorse) victim);
        }
        // Donkeys and mules share one chest layout, so both are cast to AbstractHorse and go
        // through the same branch.
        if (victim instanceof EntityDonkey || victim instanceof EntityMule) {
            dropChestHorseEquipment((AbstractHorse) victim);
        }
        if (victim instanceof EntityLlama) {
            dropLlamaEquipment((EntityLlama) victim);
        }
    }

    private static void dropLeash(EntityLivingBase victim) {
        // Only EntityLiving has the leash calls; for any other EntityLivingBase victim nothing
        // happens.
        if (victim instanceof EntityLiving && ((EntityLiving) victim).func_110167_bD()) {
            ((EntityLiving) victim).func_110160_i(true, true);
        }
    }

    private static void dropPigEquipment(EntityPig pig) {
        // When func_70901_n() holds, one Items.field_151141_av stack is dropped, and
        // func_70900_e(false) is called afterwards.
        if (pig.func_70901_n()) {
            pig.func_70099_a(new ItemStack(Items.field_151141_av), 0.0F);
            pig.func_70900_e(false);
        }
    }

    private static void dropHorseEquipment(EntityHorse horse) {
        NBTTagCompound nbt = new NBTTagCompound();
        horse.func_70014_b(nbt);
        dropItemTag(horse, nbt, "SaddleItem");
        dropItemTag(horse, nbt, "ArmorItem");
    }

    private static void dropChestHorseEquipment(AbstractHorse horse) {
        NBTTagCompound nbt = new NBTTagCompound();
        horse.func_70014_b(nbt);
        dropItemTag(horse, nbt, "SaddleItem");
        // The chest block and the "Items" contents drop only when the saved "ChestedHorse" flag is
        // true; without it, any "Items" entries are left alone.
        if (nbt.func_74767_n("ChestedHorse")) {
            horse.func_70099_a(new ItemStack(Blocks.field_150486_ae), 0.0F);
            dropInventoryItems(horse, nbt.func_150295_c("Items", 10));
        }
    }

    private static void dropLlamaEquipment(EntityLlama llama) {
        NBTTagCompound nbt = new NBTTagCompound();
        llama.func_70014_b(nbt);
        // Llamas drop their "DecorItem" entry and any chest, but no "SaddleItem".
        if (nbt.func_150297_b("DecorItem", 10)) {
            dropItemTag(llama, nbt, "DecorItem");
        }
        if (nbt.func_74767_n("ChestedHorse")) {
            llama.func_70099_a(new ItemStack(Blocks.field_150486_ae), 0.0F);
            dropInventoryItems(llama, nbt.func_150295_c("Items", 10));
        }
    }

    private static void dropItemTag(EntityLivingBase entity, NBTTagCompound nbt, String tagName) {
        // Proceeds only when tagName holds an entry of type 10, so a missing key, or a key of
        // another type, drops nothing.
        if (nbt.func_150297_b(tagName, 10)) {
            ItemStack item = new ItemStack(nbt.func_74775_l(tagName));
            if (!item.func_190926_b()) {
                entity.func_70099_a(item, 0.0F);
            }
        }
    }

    private static void dropInventoryItems(EntityLivingBase entity, NBTTagList items) {
        // Walks the list in order and turns each entry into its own stack; entries whose stack
        // reports func_190926_b() are skipped.
        for (int i = 0; i < items.func_74745_c(); i++) {
            ItemStack stack = new ItemStack(items.func_150305_b(i));
            if (!stack.func_190926_b()) {
                entity.func_70099_a(stack, 0.0F);
            }
        }
    }
}
