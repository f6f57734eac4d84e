/*
 * Defines a zombie wolf that keeps an owner, tame state and a synced collar colour carried over
 * from the vanilla wolf it was converted from. A successful melee hit can heal it by a configured
 * amount. When it is cured it becomes a vanilla wolf with the stored tame data restored, and the
 * collar colour is reapplied only when there is a tamed owner. The collar colour is saved to NBT
 * under "CollarColor" and defaults to red.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.wolf;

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

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieTameable;

public class EntityZombieWolf extends EntityZombieTameable {
	/**
	 * The collar colour is stored as the dye's integer metadata, so both client and server read
	 * the same value.
	 */
	private static final DataParameter<Integer> COLLAR_COLOR =
			EntityDataManager.func_187226_a(EntityZombieWolf.class, DataSerializers.field_187192_b);

	public EntityZombieWolf(World worldIn) {
		super(worldIn);
		func_70105_a(0.6F, 0.85F);
		applySize();
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The parameter has to be registered here with a red default before any set or get call;
		// the setters below depend on that.
		this.field_70180_af.func_187214_a(COLLAR_COLOR, EnumDyeColor.RED.func_176765_a());
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// Leaping gets priority 1, so it runs ahead of lower-priority inherited tasks.
		this.field_70714_bg.func_75776_a(1, new EntityAILeapAtTarget(this, 0.4F));
	}

	@Override
	protected ModConfig.StatsConfig getStatsConfig() {
		return ModConfig.ZOMBIE_WOLF.stats;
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

	@Override
	public boolean func_70652_k(Entity entityIn) {
		boolean hit = super.func_70652_k(entityIn);
		if (hit) {
			// Healing happens only after a hit lands; a healPerHit of 0 or below disables it,
			// while a value of 2.0 restores 2 health per hit.
			double healAmount = ModConfig.ZOMBIE_WOLF.healPerHit;
			if (healAmount > 0) {
				this.func_70691_i((float) healAmount);
			}
		}
		return hit;
	}

	/**
	 * Tame flag and owner go to the superclass; the collar colour is written into the synced
	 * parameter.
	 */
	public void setTamedData(boolean wasTamed, UUID ownerUUID, EnumDyeColor collarColor) {
		super.setTamedData(wasTamed, ownerUUID);
		this.field_70180_af.func_187227_b(COLLAR_COLOR, collarColor.func_176765_a());
	}

	public EnumDyeColor getCollarColor() {
		return EnumDyeColor.func_176764_b(this.field_70180_af.func_187225_a(COLLAR_COLOR));
	}

	@Override
	protected void copyTameDataFromOriginal(EntityLivingBase original) {
		// Tame data is copied only from a vanilla wolf; any other original leaves the defaults,
		// including the red collar.
		if (original instanceof EntityWolf) {
			EntityWolf wolf = (EntityWolf) original;
			this.setTamedData(wolf.func_70909_n(), wolf.func_184753_b(), wolf.func_175546_cu());
		}
	}

	@Override
	protected EntityLiving createCuredEntity() {
		EntityWolf wolf = new EntityWolf(this.field_70170_p);
		this.restoreTameData(wolf);
		// An untamed or ownerless result keeps the vanilla wolf's own default collar.
		if (this.wasTamed() && this.getOwnerUUID() != null) {
			wolf.func_175547_a(this.getCollarColor());
		}
		return wolf;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("CollarColor", this.getCollarColor().func_176765_a());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		EnumDyeColor collarColor = EnumDyeColor.RED;
		// Saves without the key keep red, which matches the default set in func_70088_a.
		if (compound.func_74764_b("CollarColor")) {
			collarColor = EnumDyeColor.func_176764_b(compound.func_74762_e("CollarColor"));
		}
		this.field_70180_af.func_187227_b(COLLAR_COLOR, collarColor.func_176765_a());
	}
}
