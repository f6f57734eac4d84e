/*
 * AI task that pushes a squid straight away from the nearest zombie within avoidDistance that
 * passes isValidZombie. It searches a box around the squid and keeps the closest candidate by
 * squared distance. On each func_75246_d it passes a unit vector from the zombie, scaled by speed,
 * to func_175568_b. Unlike the llama and turtle tasks, it does its own search instead of using
 * AvoidanceTargetService.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.util.math.MathHelper;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public class EntityAISquidAvoidZombie extends EntityAIBase
{
	private final EntitySquid squid;
	private final float avoidDistance;
	private final float speed;
	private final ZombieClassifier zombieClassifier;
	private EntityLivingBase closestZombie;
	
	public EntityAISquidAvoidZombie(EntitySquid squid,
									float avoidDistance,
									float speed,
									ZombieClassifier zombieClassifier)
	{
		this.squid = squid;
		this.avoidDistance = avoidDistance;
		this.speed = speed;
		this.zombieClassifier = zombieClassifier;
		this.func_75248_a(1);
	}
	
	@Override
	public boolean func_75250_a()
	{
		this.closestZombie = findClosestZombie();
		return this.closestZombie != null;
	}
	
	@Override
	public boolean func_75253_b()
	{
		// Compares squared distances, so avoidDistance is squared to match and no square root is
		// needed.
		return isValidZombie(this.closestZombie) && this.getDistanceSq(this.closestZombie) <= this.avoidDistance * this.avoidDistance;
	}
	
	@Override
	public void func_75251_c()
	{
		this.closestZombie = null;
	}
	
	@Override
	public void func_75246_d()
	{
		if (!isValidZombie(this.closestZombie))
		{
			return;
		}
		
		// Uses all three axes, so vertical separation also shapes the push direction.
		double dx = this.squid.field_70165_t - this.closestZombie.field_70165_t;
		double dy = this.squid.field_70163_u - this.closestZombie.field_70163_u;
		double dz = this.squid.field_70161_v - this.closestZombie.field_70161_v;
		double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
		// Zero distance means the same position with no direction, so the push is skipped to avoid
		// dividing by zero.
		if (distance <= 0.0)
		{
			return;
		}
		
		// Each component is the unit away-vector times speed; a zombie 3 directly below with speed
		// 0.2 gives (0, 0.2, 0).
		this.squid.func_175568_b((float)(dx / distance) * this.speed, (float)(dy / distance) * this.speed, (float)(dz / distance) * this.speed);
	}
	
	private EntityLivingBase findClosestZombie()
	{
		// The box reaches avoidDistance horizontally but only 3 vertically, so zombies farther
		// above or below are never found. A zombie in a box corner can start the task, but
		// func_75253_b fails it once it is beyond avoidDistance.
		List<EntityLivingBase> candidates = this.squid.field_70170_p.func_175647_a(
				EntityLivingBase.class,
				this.squid.func_174813_aQ().func_72314_b(this.avoidDistance, 3.0, this.avoidDistance),
				living -> isValidZombie(living)
		);
		EntityLivingBase closest = null;
		double closestDistance = Double.MAX_VALUE;
		for (EntityLivingBase candidate : candidates)
		{
			double distance = this.getDistanceSq(candidate);
			if (distance < closestDistance)
			{
				closest = candidate;
				closestDistance = distance;
			}
		}
		return closest;
	}
	
	private double getDistanceSq(EntityLivingBase entity)
	{
		return this.squid.func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}
	
	/**
	 * Shared by the search, the continue check and each tick, so a zombie that fails any test,
	 * including func_75522_a on func_70635_at, ends the flight.
	 */
	private boolean isValidZombie(EntityLivingBase entity)
	{
		return entity != null
				&& entity != this.squid
				&& TargetFilters.canTarget(entity)
				&& this.zombieClassifier.isZombie(entity)
				&& this.squid.func_70635_at().func_75522_a(entity);
	}
}
