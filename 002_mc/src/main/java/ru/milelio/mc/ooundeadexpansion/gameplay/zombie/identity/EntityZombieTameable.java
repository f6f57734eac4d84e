/*
 * A zombie variant of a tameable animal that remembers whether its source animal was tamed and by
 * whom, so a cure can restore both. The tamed flag lives in synced entity data and the owner UUID
 * in a plain field; both are saved to and loaded from NBT. Subclasses copy the state from the
 * original animal during conversion and call restoreTameData on the entity they create.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;

public abstract class EntityZombieTameable extends EntityZombieAnimal {
    /**
     * Synced boolean key for the tamed flag. It is registered after the keys of
     * EntityZombieAnimal.
     */
    private static final DataParameter<Boolean> WAS_TAMED = EntityDataManager.func_187226_a(
            EntityZombieTameable.class, DataSerializers.field_187198_h);
    /**
     * Not synced; it only exists on the side that set it or loaded it from NBT.
     */
    private UUID ownerUUID;

    public EntityZombieTameable(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults to false until setTamedData or NBT loading changes it.
        this.field_70180_af.func_187214_a(WAS_TAMED, false);
    }

    public boolean wasTamed() {
        return this.field_70180_af.func_187225_a(WAS_TAMED);
    }

    @Nullable
    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public void setTamedData(boolean wasTamed, @Nullable UUID ownerUuidIn) {
        // The flag and the owner are set independently; a tamed flag with a null owner is allowed
        // but restores nothing.
        this.field_70180_af.func_187227_b(WAS_TAMED, wasTamed);
        this.ownerUUID = ownerUuidIn;
    }

    /**
     * Copies tame state from the original entity during conversion.
     * Subclasses implement to set their species-specific owner state.
     */
    public void copyFromOriginal(EntityLivingBase original) {
        // Delegates entirely to the species-specific hook.
        copyTameDataFromOriginal(original);
    }

    protected abstract void copyTameDataFromOriginal(EntityLivingBase original);

    /**
     * Sets owner and tame state on a newly created tameable entity.
     * Only restores if the original was tamed AND has a known owner.
     */
    protected void restoreTameData(EntityTameable target) {
        // Requires both conditions; an animal that was tamed but has no owner UUID stays untamed
        // after a cure.
        if (wasTamed() && ownerUUID != null) {
            target.func_70903_f(true);
            target.func_184754_b(ownerUUID);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // WasTamed is always written; OwnerUUID only when an owner is known.
        compound.func_74757_a("WasTamed", wasTamed());
        if (ownerUUID != null) {
            compound.func_186854_a("OwnerUUID", ownerUUID);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // An older save without the key leaves the flag false.
        this.field_70180_af.func_187227_b(WAS_TAMED, compound.func_74767_n("WasTamed"));
        // If the key is absent, any owner already in the field is kept.
        if (compound.func_186855_b("OwnerUUID")) {
            this.ownerUUID = compound.func_186857_a("OwnerUUID");
        }
    }
}
