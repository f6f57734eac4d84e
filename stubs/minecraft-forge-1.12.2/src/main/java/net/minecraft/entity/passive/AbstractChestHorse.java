// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): AbstractChestHorse.
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public abstract class AbstractChestHorse extends AbstractHorse {
    private boolean chested;
    private final List<ItemStack> chestItems = new ArrayList<>();

    public AbstractChestHorse(World world) {
        super(world);
    }

    /** The chest's stacks are saved under "Items" only while "ChestedHorse" is set. */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("ChestedHorse", chested);
        if (chested) {
            NBTTagList items = new NBTTagList();
            for (ItemStack stack : chestItems) {
                // No Slot byte is written, unlike Minecraft, which tags each stack with its chest
                // slot and reads it back by that slot.
                items.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
            }
            compound.func_74782_a("Items", items);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        chested = compound.func_74767_n("ChestedHorse");
        chestItems.clear();
        NBTTagList items = compound.func_150295_c("Items", 10);
        for (int i = 0; chested && i < items.func_74745_c(); i++) {
            ItemStack stack = new ItemStack(items.func_150305_b(i));
            if (!stack.func_190926_b()) {
                chestItems.add(stack);
            }
        }
    }
}
