// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
        this.item = stack;
    }

    @Override
    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() {
        return item;
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    /**
     * Writes nothing, unlike Minecraft, which saves the stack, age and pickup delay.
     */
    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
