/*
 * Defines an aquatic zombie turtle that holds two navigators, one for water and one for land, and
 * switches between them at the start of every tick based on the in-water check. It adds a
 * swim-wander task to the inherited AI. Its sounds, and the entity it becomes when cured, come
 * from OECompat.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.turtle;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.entity.ai.movement.AquaticMoveHelper;
import ru.milelio.mc.ooundeadexpansion.entity.ai.movement.EntityAISwimWander;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityAquaticZombie;

public class EntityZombieTurtle extends EntityAquaticZombie {
	private final PathNavigateSwimmer swimNavigator;
	private final PathNavigateGround groundNavigator;

	public EntityZombieTurtle(World worldIn) {
		super(worldIn, 1.0F, 0.55F, 0.35F);
		this.field_70138_W = 1.0F;
		// The move helper is replaced in the constructor so that every later movement uses
		// AquaticMoveHelper.
		this.field_70765_h = new AquaticMoveHelper(this, false);
		this.swimNavigator = new PathNavigateSwimmer(this, worldIn);
		// The cast holds because func_175447_b below always returns a PathNavigateGround, and the
		// superclass construction stores that result in field_70699_by.
		this.groundNavigator = (PathNavigateGround) this.field_70699_by;
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		// Swim wandering is added at priority 4 after the inherited tasks are in place.
		this.field_70714_bg.func_75776_a(4, new EntityAISwimWander(this, 1.0D, 10));
	}

	protected PathNavigate func_175447_b(World worldIn) {
		return new PathNavigateGround(this, worldIn);
	}

	/**
	 * The navigator has to be swapped before super.func_70071_h_ runs, so that the tick's pathing
	 * uses the navigator that fits the current in-water state.
	 */
	@Override
	public void func_70071_h_() {
		// Swap navigators depending on whether the turtle is in water
		if (this.func_70090_H()) {
			this.field_70699_by = this.swimNavigator;
		} else {
			this.field_70699_by = this.groundNavigator;
		}
		super.func_70071_h_();
	}

	@Override
	protected ModConfig.StatsConfig getStatsConfig() {
		return ModConfig.ZOMBIE_TURTLE.stats;
	}

	protected SoundEvent func_184639_G() {
		// The ambient sound depends on whether the turtle is in water, while the hurt and death
		// sounds below depend on func_70631_g_.
		return OECompat.getTurtleAmbient(this.func_70090_H());
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return OECompat.getTurtleHurt(this.func_70631_g_());
	}

	protected SoundEvent func_184615_bR() {
		return OECompat.getTurtleDeath(this.func_70631_g_());
	}

	@Override
	protected EntityLiving createCuredEntity() {
		return OECompat.createTurtle(this.field_70170_p);
	}
}
