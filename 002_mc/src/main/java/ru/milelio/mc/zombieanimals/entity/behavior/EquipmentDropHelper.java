/*
 * Drops what an animal carries: its leash, a pig's saddle, a horse's saddle and armor item, a
 * donkey's or mule's saddle, and for donkeys, mules and llamas any chest with its contents plus a
 * llama's decor item. capturePigSaddle has to run earlier, when a saddle is applied, so
 * dropPigEquipment can return that exact stack with its tag. Without it, a plain new saddle drops.
 * Horse-type gear is not read from inventories. Instead the animal's whole save data is written
 * into a fresh compound, and item tags are rebuilt into stacks from it.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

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

    private static final String PIG_SADDLE_KEY = "OOUExp_PigSaddleItem";

    private EquipmentDropHelper() {}

    public static void capturePigSaddle(EntityPig pig, ItemStack stack) {
        if (!stack.func_190926_b() && stack.func_77973_b() == Items.field_151141_av) {
            // Only a non-empty stack of this item is stored, and a later call replaces the earlier
            // entry.
            pig.getEntityData().func_74782_a(PIG_SADDLE_KEY, stack.func_77946_l().func_77955_b(new NBTTagCompound()));
        }
    }

    public static void dropInfectionEquipment(EntityLivingBase victim) {
        // Returns on the client, so drops are spawned only by the server.
        if (victim.field_70170_p.field_72995_K) {
            return;
        }

        // The type checks are separate ifs, so a victim matching several of them gets every
        // matching branch's drops, and the leash is always tried first.
        dropLeash(victim);
        if (victim instanceof EntityPig) {
            dropPigEquipment((EntityPig) victim);
        }
        if (victim instanceof EntityHorse) {
            dropHorseEquipment((EntityHorse) victim);
        }
        if (victim instanceof EntityDonkey || victim instanceof EntityMule) {
            dropChestHorseEquipment((AbstractHorse) victim);
        }
        if (victim instanceof EntityLlama) {
            dropLlamaEquipment((EntityLlama) victim);
        }
    }

    private static void dropLeash(EntityLivingBase victim) {
        if (victim instanceof EntityLiving && ((EntityLiving) victim).func_110167_bD()) {
            ((EntityLiving) victim).func_110160_i(true, true);
        }
    }

    private static void dropPigEquipment(EntityPig pig) {
        if (pig.func_70901_n()) {
            ItemStack saddle = new ItemStack(Items.field_151141_av);

            // Falls back to a plain new stack when nothing is stored or the stored tag is not that
            // item, so a pig passing the saddle check above always drops one.
            if (pig.getEntityData().func_150297_b(PIG_SADDLE_KEY, 10)) {
                ItemStack storedSaddle = new ItemStack(pig.getEntityData().func_74775_l(PIG_SADDLE_KEY));
                if (!storedSaddle.func_190926_b() && storedSaddle.func_77973_b() == Items.field_151141_av) {
                    saddle = storedSaddle;
                }
            }

            pig.func_70099_a(saddle, 0.0F);
            pig.func_70900_e(false);
        }
    }

    private static void dropHorseEquipment(EntityHorse horse) {
        NBTTagCompound nbt = new NBTTagCompound();
        // Writing into a fresh compound gives access to the stored item tags by name without
        // touching the horse's inventory fields.
        horse.func_70014_b(nbt);
        dropItemTag(horse, nbt, "SaddleItem");
        dropItemTag(horse, nbt, "ArmorItem");
    }

    private static void dropChestHorseEquipment(AbstractHorse horse) {
        NBTTagCompound nbt = new NBTTagCompound();
        horse.func_70014_b(nbt);
        dropItemTag(horse, nbt, "SaddleItem");
        // The chest block drops once, followed by every non-empty stack in the Items list.
        if (nbt.func_74767_n("ChestedHorse")) {
            horse.func_70099_a(new ItemStack(Blocks.field_150486_ae), 0.0F);
            dropInventoryItems(horse, nbt.func_150295_c("Items", 10));
        }
    }

    private static void dropLlamaEquipment(EntityLlama llama) {
        NBTTagCompound nbt = new NBTTagCompound();
        llama.func_70014_b(nbt);
        // dropItemTag repeats this check, so this outer check only skips the call.
        if (nbt.func_150297_b("DecorItem", 10)) {
            dropItemTag(llama, nbt, "DecorItem");
        }
        if (nbt.func_74767_n("ChestedHorse")) {
            llama.func_70099_a(new ItemStack(Blocks.field_150486_ae), 0.0F);
            dropInventoryItems(llama, nbt.func_150295_c("Items", 10));
        }
    }

    /**
     * A missing tag, or one that builds an empty stack, drops nothing.
     */
    private static void dropItemTag(EntityLivingBase entity, NBTTagCompound nbt, String tagName) {
        if (!nbt.func_150297_b(tagName, 10)) {
            return;
        }

        ItemStack stack = new ItemStack(nbt.func_74775_l(tagName));
        if (!stack.func_190926_b()) {
            entity.func_70099_a(stack, 0.0F);
        }
    }

    private static void dropInventoryItems(EntityLivingBase entity, NBTTagList items) {
        for (int i = 0; i < items.func_74745_c(); ++i) {
            ItemStack stack = new ItemStack(items.func_150305_b(i));
            if (!stack.func_190926_b()) {
                entity.func_70099_a(stack, 0.0F);
            }
        }
    }
}
