/*
 * A zombie panda that holds two gene names as strings, using empty to mean unset. The names are
 * saved to and loaded from NBT under two keys, and are handed to the panda that FutureMCCompat
 * creates when the zombie is cured. Its sounds come from the compat layer, and a bite sound plays
 * only on a successful hit.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.panda;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.compat.FutureMCCompat;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

/** Zombie panda. The cured entity is created through the FutureMC compat layer. */
public class EntityZombiePanda extends EntityZombieAnimal {

	/** Gene names handed to the cured panda; empty means unset. */
	private String mainGene = "";
	private String hiddenGene = "";

	public EntityZombiePanda(World worldIn) {
		super(worldIn);
		func_70105_a(1.25F, 1.25F);
		applySize();
	}

	/** Stores the genes the cured panda should receive. */
	public void setGeneNames(String main, String hidden) {
		// Null is turned into the empty string, so neither field is ever null; the isEmpty checks
		// in createCuredEntity and the NBT writes depend on this.
		this.mainGene = main == null ? "" : main;
		this.hiddenGene = hidden == null ? "" : hidden;
	}

	@Override
	protected ModConfig.StatsConfig getStatsConfig() {
		return ModConfig.ZOMBIE_PANDA.stats;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return FutureMCCompat.getPandaAmbient();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return FutureMCCompat.getPandaHurt();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return FutureMCCompat.getPandaDeath();
	}

	@Override
	protected SoundEvent func_190731_di() {
		return FutureMCCompat.getPandaStep();
	}

	@Override
	public boolean func_70652_k(Entity entityIn) {
		boolean hit = super.func_70652_k(entityIn);
		if (hit) {
			// The bite sound plays only when the super attack reports a hit, so misses stay
			// silent.
			func_184185_a(FutureMCCompat.getPandaBite(), 1.0F, 1.0F);
		}
		return hit;
	}

	@Override
	protected EntityLiving createCuredEntity() {
		EntityLiving panda = FutureMCCompat.createPanda(field_70170_p);
		// createPanda may return null; then no genes are set and null goes back to the caller.
		if (panda != null) {
			// Empty strings are mapped back to null, so setGeneNames(null, "x") gives the cured
			// panda a null main gene and hidden gene "x".
			FutureMCCompat.setPandaGenes(panda,
					mainGene.isEmpty() ? null : mainGene,
					hiddenGene.isEmpty() ? null : hiddenGene);
		}
		return panda;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Both keys are always written, even when empty, so a reload restores the same state.
		compound.func_74778_a("OOUExp_PandaMainGene", mainGene);
		compound.func_74778_a("OOUExp_PandaHiddenGene", hiddenGene);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// Each key is checked before it is read, so a compound that lacks it keeps the current
		// value, which starts as the empty default.
		if (compound.func_74764_b("OOUExp_PandaMainGene")) {
			mainGene = compound.func_74779_i("OOUExp_PandaMainGene");
		}
		if (compound.func_74764_b("OOUExp_PandaHiddenGene")) {
			hiddenGene = compound.func_74779_i("OOUExp_PandaHiddenGene");
		}
	}
}
