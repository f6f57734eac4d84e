// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityHorse.
package net.minecraft.entity.passive;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse {
    private int variant;
    private ItemStack armor = ItemStack.field_190927_a;

    public EntityHorse(World world) {
        super(world);
    }

    public int func_110202_bQ() {
        return variant;
    }

    public void func_110235_q(int variant) {
        this.variant = variant;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // The variant is not saved, unlike Minecraft, which writes it under Variant.
        writeItem(compound, "ArmorItem", armor);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        armor = new ItemStack(compound.func_74775_l("ArmorItem"));
    }
}
