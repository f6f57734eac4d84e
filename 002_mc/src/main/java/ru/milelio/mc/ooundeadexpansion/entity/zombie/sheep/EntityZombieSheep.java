/*
 * Defines a zombie sheep that takes its stats from the sheep section of ModConfig, uses fixed
 * vanilla sound events, and turns back into a plain vanilla sheep when cured. It can also raise
 * outgoing knockback by a configured level.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.sheep;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

public class EntityZombieSheep extends EntityZombieAnimal {
	public EntityZombieSheep(World worldIn) {
		super(worldIn);
		// func_70105_a runs first so that applySize works from this sheep's own 0.9 by 1.3
		// dimensions.
		func_70105_a(0.9F, 1.3F);
		applySize();
	}

	@Override
	protected ModConfig.StatsConfig getStatsConfig() {
		return ModConfig.ZOMBIE_SHEEP.stats;
	}

	protected SoundEvent func_184639_G() {
		return SoundEvents.field_187757_eG;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEvents.field_187761_eI;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187759_eH;
	}

	protected SoundEvent func_190731_di() {
		return SoundEvents.field_187765_eK;
	}

	@Override
	protected EntityLiving createCuredEntity() {
		return new EntitySheep(this.field_70170_p);
	}

	/**
	 * A configured level of zero or below leaves strength unchanged; otherwise each level adds
	 * 0.5, so strength 1.0 with level 2 becomes 2.0.
	 */
	public float modifyKnockbackStrength(float strength) {
		int configured = ModConfig.ZOMBIE_SHEEP.extraKnockbackLevel;
		return configured <= 0 ? strength : strength + configured * 0.5F;
	}
}
