// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityLlama.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLlama extends AbstractChestHorse implements IRangedAttackMob {
    private int variant;
    private ItemStack decor = ItemStack.field_190927_a;

    public EntityLlama(World world) {
        super(world);
    }

    public int func_190719_dM() {
        return variant;
    }

    public void func_190710_o(int variant) {
        this.variant = variant;
    }

    /**
     * Empty here, while Minecraft's llama spits at the target.
     */
    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
    }

    @Override
    public void func_184724_a(boolean swingingArms) {
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Variant and strength are not saved, unlike Minecraft.
        writeItem(compound, "DecorItem", decor);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        decor = new ItemStack(compound.func_74775_l("DecorItem"));
    }
}
