// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): AbstractHorse.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal {
    private boolean tame;
    private boolean saddled;
    private boolean eatingHaystack;
    private UUID ownerUniqueId;
    private ItemStack saddle = ItemStack.field_190927_a;

    public AbstractHorse(World world) {
        super(world);
        func_70105_a(1.3964844F, 1.6F);
    }

    public boolean func_110248_bS() {
        return tame;
    }

    public void func_110234_j(boolean tame) {
        this.tame = tame;
    }

    @Nullable
    public UUID func_184780_dh() {
        return ownerUniqueId;
    }

    public void func_184779_b(@Nullable UUID id) {
        ownerUniqueId = id;
    }

    public void func_110251_o(boolean saddled) {
        this.saddled = saddled;
    }

    public boolean func_110204_cc() {
        return eatingHaystack;
    }

    public void func_110227_p(boolean eating) {
        eatingHaystack = eating;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Only the saddle is saved, while tame state, owner and haystack eating are not, unlike
        // Minecraft, which writes them too.
        writeItem(compound, "SaddleItem", saddle);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        saddle = new ItemStack(compound.func_74775_l("SaddleItem"));
    }

    /** Saves an equipment slot under its tag, as the game does: an empty slot writes nothing. */
    protected static void writeItem(NBTTagCompound compound, String tag, ItemStack stack) {
        if (!stack.func_190926_b()) {
            compound.func_74782_a(tag, stack.func_77955_b(new NBTTagCompound()));
        }
    }
}
