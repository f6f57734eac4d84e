/*
 * Keeps one mob's child flag in a synced DataParameter and matches the mob's size to it. setChild
 * writes the flag and then resizes through the supplied callback. The NBT methods save and restore
 * the flag under "IsBaby", and initialize gives a 5% roll to become a child when allowed.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.common.behavior;

import java.util.function.BiConsumer;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;

public final class ChildStateBehavior {
    private static final String NBT_KEY = "IsBaby";
    private final EntityLiving entity;
    private final DataParameter<Boolean> childParameter;
    private final float adultWidth;
    private final float adultHeight;
    /**
     * The factor applied to both adult dimensions while the mob is a child; adults use 1.0.
     */
    private final float childScale;
    private final BiConsumer<Float, Float> resize;

    public ChildStateBehavior(
            EntityLiving entity,
            DataParameter<Boolean> childParameter,
            float adultWidth,
            float adultHeight,
            float childScale,
            BiConsumer<Float, Float> resize) {
        this.entity = entity;
        this.childParameter = childParameter;
        this.adultWidth = adultWidth;
        this.adultHeight = adultHeight;
        this.childScale = childScale;
        this.resize = resize;
    }

    public void initialize(boolean canBecomeChild) {
        // Only true is ever set here; a failed roll leaves the parameter at whatever value it
        // already held.
        if (canBecomeChild && entity.field_70170_p.field_73012_v.nextFloat() < 0.05F) {
            setChild(true);
        }
    }

    public boolean isChild() {
        return entity.func_184212_Q().func_187225_a(childParameter);
    }

    public void setChild(boolean child) {
        entity.func_184212_Q().func_187227_b(childParameter, child);
        float scale = child ? childScale : 1.0F;
        // For example, an adult of 0.6 by 1.95 with a childScale of 0.5 resizes to 0.3 by 0.975,
        // and setting false restores the adult size.
        resize.accept(adultWidth * scale, adultHeight * scale);
    }

    public void writeNBT(NBTTagCompound compound) {
        compound.func_74757_a(NBT_KEY, isChild());
    }

    public void readNBT(NBTTagCompound compound) {
        // Loading always calls setChild, so the resize callback runs for adults too and re-applies
        // the adult size.
        setChild(compound.func_74767_n(NBT_KEY));
    }
}
