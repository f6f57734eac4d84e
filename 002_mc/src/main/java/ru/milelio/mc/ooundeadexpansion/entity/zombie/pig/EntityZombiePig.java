/*
 * A zombie pig that uses vanilla pig sounds and cures into a plain EntityPig. When it dies on the
 * server it builds an area effect cloud at its position. The cloud's radius and duration come from
 * config, and its effects are parsed from config strings of the form "potion;duration;amplifier".
 * The cloud is spawned only if at least one entry parses.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.pig;

import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

public class EntityZombiePig extends EntityZombieAnimal {

	public EntityZombiePig(World worldIn) {
		super(worldIn);
		func_70105_a(0.9F, 0.9F);
		applySize();
	}

	@Override
	protected ModConfig.StatsConfig getStatsConfig() {
		return ModConfig.ZOMBIE_PIG.stats;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return SoundEvents.field_187697_dL;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEvents.field_187703_dN;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187700_dM;
	}

	@Override
	protected SoundEvent func_190731_di() {
		return SoundEvents.field_187709_dP;
	}

	@Override
	protected EntityLiving createCuredEntity() {
		return new EntityPig(field_70170_p);
	}

	@Override
	public void func_70645_a(DamageSource cause) {
		super.func_70645_a(cause);
		// The early return on the world's remote flag means the cloud is built only on the server
		// side.
		if (field_70170_p.field_72995_K) return;

		spawnDeathCloud();
	}

	/** Entries are "potion;duration;amplifier". */
	private void spawnDeathCloud() {
		String[] effects = ModConfig.ZOMBIE_PIG.deathCloudEffects;
		// A null or empty effect list means no cloud is created at all.
		if (effects == null || effects.length == 0) return;

		EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(field_70170_p, field_70165_t, field_70163_u, field_70161_v);
		cloud.func_184483_a((float) ModConfig.ZOMBIE_PIG.deathCloudRadius);
		cloud.func_184486_b(ModConfig.ZOMBIE_PIG.deathCloudDuration);
		// The per-tick radius change is set to minus radius over duration, so the cloud shrinks to
		// zero over its life; for example, radius 3 and duration 60 give -0.05 per tick.
		cloud.func_184487_c(-cloud.func_184490_j() / cloud.func_184489_o());

		boolean added = false;
		for (String entry : effects) {
			String[] parts = entry.split(";");
			// Entries with fewer than three fields are skipped and any extra fields are ignored;
			// "minecraft:poison;100;1" gives poison for 100 ticks at amplifier 1.
			if (parts.length < 3) continue;
			Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(parts[0].trim()));
			// A name that the potion registry does not know yields null, and that entry is
			// skipped.
			if (potion == null) continue;
			try {
				int duration = Integer.parseInt(parts[1].trim());
				int amplifier = Integer.parseInt(parts[2].trim());
				cloud.func_184496_a(new PotionEffect(potion, duration, amplifier));
				added = true;
			} catch (NumberFormatException ignored) {
				// Invalid effect entry - skip it.
			}
		}
		// If every entry was invalid, the unused cloud is never added to the world.
		if (added) {
			field_70170_p.func_72838_d(cloud);
		}
	}
}
