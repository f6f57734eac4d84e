/*
 * Carries a zombified animal's tamed state over to its cured form: WAS_TAMED is a synced flag
 * while the owner UUID is a plain field. Subclasses implement copyTameDataFromOriginal, reached
 * through copyFromOriginal, and setTamedData stores both values. restoreTameData then copies
 * ownership onto the cured EntityTameable, and both values are also saved to and loaded from NBT.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.identity;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * Base class for tameable zombie based creatures.
 * Stores whether the original animal was tamed and by whom, and restores
 * ownership on the cured form.
 */
public abstract class EntityZombieTameable extends EntityZombieAnimal {
    /**
     * Synced flag, false by default from func_70088_a; changed only by setTamedData or NBT
     * loading.
     */
    private static final DataParameter<Boolean> WAS_TAMED =
            EntityDataManager.func_187226_a(EntityZombieTameable.class, DataSerializers.field_187198_h);

    /**
     * Not synced; it exists only on this object and in NBT under OwnerUUID.
     */
    private java.util.UUID ownerUUID;

    public EntityZombieTameable(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(WAS_TAMED, false);
    }

    public boolean wasTamed() {
        return this.field_70180_af.func_187225_a(WAS_TAMED);
    }

    @Nullable
    public java.util.UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    /**
     * Sets both values together; a null owner is allowed, but then restoreTameData does nothing.
     */
    public void setTamedData(boolean wasTamed, @Nullable java.util.UUID ownerUuidIn) {
        this.field_70180_af.func_187227_b(WAS_TAMED, wasTamed);
        this.ownerUUID = ownerUuidIn;
    }

    public void copyFromOriginal(EntityLivingBase original) {
        copyTameDataFromOriginal(original);
    }

    protected abstract void copyTameDataFromOriginal(EntityLivingBase original);

    protected void restoreTameData(EntityTameable target) {
        // Ownership is copied only when the flag is true and an owner is known; otherwise the
        // target is left unchanged.
        if (this.wasTamed() && this.ownerUUID != null) {
            target.func_70903_f(true);
            target.func_184754_b(this.ownerUUID);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("WasTamed", this.wasTamed());
        // OwnerUUID is written only when an owner exists.
        if (this.ownerUUID != null) {
            compound.func_186854_a("OwnerUUID", this.ownerUUID);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A missing WasTamed reads as false.
        this.field_70180_af.func_187227_b(WAS_TAMED, compound.func_74767_n("WasTamed"));
        // Without OwnerUUID the current ownerUUID is kept, not cleared.
        if (compound.func_186855_b("OwnerUUID")) {
            this.ownerUUID = compound.func_186857_a("OwnerUUID");
        }
    }
}
