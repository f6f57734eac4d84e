/*
 * Defines a zombie wolf that keeps a synced collar colour, leaps at targets, heals on each landed
 * hit and cures back into a vanilla wolf. The colour lives in the data manager under COLLAR_COLOR.
 * It starts red when the data is registered, then comes from a tamed wolf's data via
 * copyTameDataFromOriginal, or from the NBT key CollarColor when the entity is read back.
 * createCuredEntity applies it to the new wolf only if this zombie was tamed and has an owner. The
 * passenger anchors and the mob type are handed to the shared tameable-zombie superclass.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.wolf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieTameable;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

public class EntityZombieWolf extends EntityZombieTameable {
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.81875, 0.0625F);
    /**
     * The child anchor is exactly half the adult one (0.409375 = 0.81875 / 2, 0.03125 = 0.0625 /
     * 2).
     */
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.409375, 0.03125F);
    /**
     * The colour is stored as the dye's integer from func_176765_a, and getCollarColor turns it
     * back into a dye with func_176764_b.
     */
    private static final DataParameter<Integer> COLLAR_COLOR = EntityDataManager.func_187226_a(
            EntityZombieWolf.class, DataSerializers.field_187192_b);

    public EntityZombieWolf(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        this.func_70105_a(0.6F, 0.85F);
        this.applySize();
    }

    protected void func_70088_a() {
        super.func_70088_a();
        // Red is the collar until tame data or saved NBT replaces it.
        this.field_70180_af.func_187214_a(COLLAR_COLOR, EnumDyeColor.RED.func_176765_a());
    }

    protected void func_184651_r() {
        super.func_184651_r();
        // The leap task goes in at priority 1 alongside the superclass's tasks; 0.4 is the leap's
        // upward motion.
        this.field_70714_bg.func_75776_a(1, new EntityAILeapAtTarget(this, 0.4F));
    }

    protected MobType getMobType() {
        return MobType.ZOMBIE_WOLF;
    }

    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187861_gG;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187865_gI;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187859_gF;
    }

    protected SoundEvent func_190731_di() {
        return SoundEvents.field_187871_gL;
    }

    public boolean func_70652_k(Entity entityIn) {
        boolean hit = super.func_70652_k(entityIn);
        if (hit) {
            // The amount is read from the runtime config on each landed hit; a value of zero or
            // below turns healing off, and a miss never heals.
            double heal = this.getRuntimeConfigService().get().getWolf().getHealPerHit();
            if (heal > 0.0D) {
                this.func_70691_i((float) heal);
            }
        }
        return hit;
    }

    public void setTamedData(boolean wasTamed, UUID ownerUUID, EnumDyeColor collarColor) {
        // Owner data goes through the superclass; collarColor must be non-null because its method
        // is called directly.
        super.setTamedData(wasTamed, ownerUUID);
        this.field_70180_af.func_187227_b(COLLAR_COLOR, collarColor.func_176765_a());
    }

    public EnumDyeColor getCollarColor() {
        return EnumDyeColor.func_176764_b(this.field_70180_af.func_187225_a(COLLAR_COLOR));
    }

    protected void copyTameDataFromOriginal(EntityLivingBase original) {
        // Only a wolf supplies tame data; for any other original the collar keeps its current
        // value.
        if (original instanceof EntityWolf) {
            EntityWolf wolf = (EntityWolf) original;
            this.setTamedData(wolf.func_70909_n(), wolf.func_184753_b(), wolf.func_175546_cu());
        }
    }

    protected EntityLiving createCuredEntity() {
        EntityWolf wolf = new EntityWolf(this.field_70170_p);
        this.restoreTameData(wolf);
        // The colour is copied only when the zombie was tamed and has a known owner, so an untamed
        // cure keeps the new wolf's default collar.
        if (this.wasTamed() && this.getOwnerUUID() != null) {
            wolf.func_175547_a(this.getCollarColor());
        }
        return wolf;
    }

    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("CollarColor", this.getCollarColor().func_176765_a());
    }

    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // When the key is absent the collar resets to red, rather than keeping whatever value the
        // entity already held.
        EnumDyeColor color = EnumDyeColor.RED;
        if (compound.func_74764_b("CollarColor")) {
            color = EnumDyeColor.func_176764_b(compound.func_74762_e("CollarColor"));
        }
        this.field_70180_af.func_187227_b(COLLAR_COLOR, color.func_176765_a());
    }
}
