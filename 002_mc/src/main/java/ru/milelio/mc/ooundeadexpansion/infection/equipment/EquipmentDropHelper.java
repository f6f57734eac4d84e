/*
 * Makes an animal drop its leash and carried equipment as items at its own position.
 * dropInfectionEquipment is the only public entry point and dispatches by runtime type to private
 * helpers. The horse, donkey, mule and llama helpers fill a fresh compound with func_70014_b, then
 * read the gear back by tag name through dropItemTag and dropInventoryItems.
 */
package ru.milelio.mc.ooundeadexpansion.infection.equipment;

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
		// Nothing happens unless victim.field_70170_p.field_72995_K is false. The type checks
		// below are separate ifs, not else-ifs, so a victim matching several types would run each
		// matching helper. The leash step runs for every victim.
		if (!victim.field_70170_p.field_72995_K) {
			dropLeash(victim);
			if (victim instanceof EntityPig)
				dropPigEquipment((EntityPig) victim);
			if (victim instanceof EntityHorse)
				dropHorseEquipment((EntityHorse) victim);
			// Donkeys and mules share the chest-capable path, which reads SaddleItem and the chest
			// but never ArmorItem; EntityHorse takes the armour path above.
			if (victim instanceof EntityDonkey ||
					victim instanceof EntityMule)
				dropChestHorseEquipment((AbstractHorse) victim);
			if (victim instanceof EntityLlama)
				dropLlamaEquipment((EntityLlama) victim);
		}
	}

	private static void dropLeash(EntityLivingBase victim) {
		// Only EntityLiving subtypes are checked; any other EntityLivingBase victim is skipped.
		if (victim instanceof EntityLiving &&
				((EntityLiving) victim).func_110167_bD())
			((EntityLiving) victim).func_110160_i(true, true);
	}

	private static void dropPigEquipment(EntityPig pig) {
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
		// The chest block and its stored stacks are dropped only when the serialised ChestedHorse
		// flag is set.
		if (nbt.func_74767_n("ChestedHorse")) {
			horse.func_70099_a(new ItemStack(Blocks.field_150486_ae), 0.0F);
			// Items is read as a list of compound entries (NBT type 10), one per stored stack.
			dropInventoryItems(horse, nbt.func_150295_c("Items", 10));
		}
	}

	private static void dropLlamaEquipment(EntityLlama llama) {
		NBTTagCompound nbt = new NBTTagCompound();
		llama.func_70014_b(nbt);
		// Llamas get no SaddleItem or ArmorItem read here; only DecorItem and the chest are
		// handled.
		if (nbt.func_150297_b("DecorItem", 10))
			dropItemTag(llama, nbt, "DecorItem");
		if (nbt.func_74767_n("ChestedHorse")) {
			llama.func_70099_a(new ItemStack(Blocks.field_150486_ae), 0.0F);
			dropInventoryItems(llama, nbt.func_150295_c("Items", 10));
		}
	}

	private static void dropItemTag(EntityLivingBase entity, NBTTagCompound nbt, String tagName) {
		// A missing tag, or one that is not a compound (type 10), is ignored rather than failing.
		if (!nbt.func_150297_b(tagName, 10))
			return;
		ItemStack item = new ItemStack(nbt.func_74775_l(tagName));
		// Stacks for which func_190926_b() is true are not spawned, so an empty stored slot drops
		// nothing.
		if (!item.func_190926_b())
			entity.func_70099_a(item, 0.0F);
	}

	private static void dropInventoryItems(EntityLivingBase entity, NBTTagList items) {
		// An empty list drops nothing. Each entry becomes one stack, and entries for which
		// func_190926_b() is true are skipped.
		for (int i = 0; i < items.func_74745_c(); i++) {
			ItemStack stack = new ItemStack(items.func_150305_b(i));
			if (!stack.func_190926_b())
				entity.func_70099_a(stack, 0.0F);
		}
	}

}
