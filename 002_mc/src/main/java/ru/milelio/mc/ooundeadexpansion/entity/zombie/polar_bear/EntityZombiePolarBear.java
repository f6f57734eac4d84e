/*
 * A zombie polar bear with a synced standing flag. The client eases that flag into a stand
 * animation counter from 0 to 6, exposed as a scale from 0 to 1. Its melee AI raises the bear and
 * plays a warning sound while the target is between reach and twice reach, then attacks inside
 * reach. Every 20 ticks on the server, it applies or removes configured low-health effects.
 * Successful hits apply configured attack effects, and curing yields an EntityPolarBear.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.polar_bear;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.combat.EffectHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

public class EntityZombiePolarBear extends EntityZombieAnimal {

	/**
	 * The flag is registered with default false in func_70088_a and set by the AI on the server;
	 * client ticks read it to drive the animation.
	 */
	private static final DataParameter<Boolean> IS_STANDING = EntityDataManager.func_187226_a(EntityZombiePolarBear.class,
			DataSerializers.field_187198_h);

	/**
	 * Holds the previous and current animation values, each kept between 0 and 6.
	 */
	private float clientSideStandAnimation0;
	private float clientSideStandAnimation;
	/**
	 * A countdown that limits the warning sound to once per 40 ticks.
	 */
	private int warningSoundTicks;

	public EntityZombiePolarBear(World worldIn) {
		super(worldIn);
		func_70105_a(1.3F, 1.4F);
		applySize();
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(IS_STANDING, false);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// The melee task is added at priority 1 after the base class registers its own tasks.
		this.field_70714_bg.func_75776_a(1, new AIMeleeAttack());
	}

	@Override
	protected ModConfig.StatsConfig getStatsConfig() {
		return ModConfig.ZOMBIE_POLAR_BEAR.stats;
	}

	public boolean isStanding() {
		return this.field_70180_af.func_187225_a(IS_STANDING);
	}

	public void setStanding(boolean standing) {
		this.field_70180_af.func_187227_b(IS_STANDING, standing);
	}

	public float getStandingAnimationScale(float partialTicks) {
		// Interpolates between the previous and current tick values and divides by 6; for example,
		// previous 3, current 4 and partialTicks 0.5 give 3.5/6, about 0.58.
		return (this.clientSideStandAnimation0 + (this.clientSideStandAnimation - this.clientSideStandAnimation0) * partialTicks)
				/ 6.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (field_70170_p.field_72995_K) {
			// The old value is saved before stepping so that getStandingAnimationScale has a pair
			// to interpolate between.
			this.clientSideStandAnimation0 = this.clientSideStandAnimation;
			if (isStanding()) {
				// Moves by one per tick, clamped to 0 to 6, so a full rise or fall takes six
				// ticks.
				this.clientSideStandAnimation = MathHelper.func_76131_a(this.clientSideStandAnimation + 1.0F, 0.0F, 6.0F);
			} else {
				this.clientSideStandAnimation = MathHelper.func_76131_a(this.clientSideStandAnimation - 1.0F, 0.0F, 6.0F);
			}
		}

		if (warningSoundTicks > 0) {
			warningSoundTicks--;
		}

		// Effects are checked on the server only, once every 20 values of the tick counter
		// field_70173_aa.
		if (!field_70170_p.field_72995_K && field_70173_aa % 20 == 0) {
			updateLowHealthEffects();
		}
	}

	/**
	 * Applies the configured "potion;amplifier" effects while health is at or below the
	 * threshold, and removes them once health is above it again.
	 */
	private void updateLowHealthEffects() {
		String[] effects = ModConfig.ZOMBIE_POLAR_BEAR.lowHealthEffects;
		if (effects == null || effects.length == 0) return;

		// Health equal to the threshold already counts as low.
		boolean low = func_110143_aJ() <= ModConfig.ZOMBIE_POLAR_BEAR.lowHealthThreshold;
		for (String entry : effects) {
			String[] parts = entry.split(";");
			if (parts.length < 2) continue;
			Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(parts[0].trim()));
			if (potion == null) continue;

			if (low) {
				int amplifier;
				try {
					amplifier = Integer.parseInt(parts[1].trim());
				} catch (NumberFormatException e) {
					continue;
				}
				// A 40-tick duration is twice the 20-tick refresh interval, so the effect does not
				// lapse between refreshes while health stays low.
				func_70690_d(new PotionEffect(potion, 40, amplifier, false, true));
			} else if (func_70644_a(potion)) {
				func_184589_d(potion);
			}
		}
	}

	protected void playWarningSound() {
		// The sound plays only once the countdown has run out, and the countdown is then reset to
		// 40.
		if (warningSoundTicks <= 0) {
			func_184185_a(SoundEvents.field_190031_ew, 1.0F, 1.0F);
			warningSoundTicks = 40;
		}
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Picks one of two ambient sounds depending on func_70631_g_.
		if (func_70631_g_()) {
			return SoundEvents.field_190027_es;
		} else {
			return SoundEvents.field_190026_er;
		}
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEvents.field_190029_eu;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_190028_et;
	}

	@Override
	protected SoundEvent func_190731_di() {
		return SoundEvents.field_190030_ev;
	}

	@Override
	public boolean func_70652_k(Entity entityIn) {
		boolean hit = super.func_70652_k(entityIn);
		// Effects apply only after a successful hit on a living target.
		if (hit && entityIn instanceof EntityLivingBase) {
			EffectHelper.applyEffects((EntityLivingBase) entityIn, ModConfig.ZOMBIE_POLAR_BEAR.attackEffects);
		}
		return hit;
	}

	@Override
	protected EntityLiving createCuredEntity() {
		return new EntityPolarBear(field_70170_p);
	}

	class AIMeleeAttack extends EntityAIAttackMelee {

		AIMeleeAttack() {
			super(EntityZombiePolarBear.this, 1.25D, true);
		}

		@Override
		protected void func_190102_a(EntityLivingBase target, double distSq) {
			double reachSq = func_179512_a(target);

			// The value in field_75439_d acts as the attack cooldown. Inside reach with the
			// cooldown at 0 or below, the bear attacks, resets to 20 and drops. Within twice
			// reach, it restarts an expired cooldown and stands with a warning once the cooldown
			// is 10 or less. Farther away, it resets and drops.
			if (distSq <= reachSq && field_75439_d <= 0) {
				field_75439_d = 20;
				field_75441_b.func_70652_k(target);
				setStanding(false);
			} else if (distSq <= reachSq * 2.0D) {
				if (field_75439_d <= 0) {
					setStanding(false);
					field_75439_d = 20;
				}

				if (field_75439_d <= 10) {
					setStanding(true);
					playWarningSound();
				}
			} else {
				field_75439_d = 20;
				setStanding(false);
			}
		}

		@Override
		public void func_75251_c() {
			// Standing is cleared when the task stops, so the bear does not stay upright without a
			// target.
			setStanding(false);
			super.func_75251_c();
		}

		@Override
		protected double func_179512_a(EntityLivingBase attackTarget) {
			// This value is compared directly with squared distance; a target width of 0.6 gives
			// 4.6, so the bear attacks at about 2.14 blocks and stands up to about 3.03 blocks.
			return 4.0F + attackTarget.field_70130_N;
		}
	}
}
