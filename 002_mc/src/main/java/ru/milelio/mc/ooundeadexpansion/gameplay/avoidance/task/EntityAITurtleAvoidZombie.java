/*
 * AI task that moves a creature away from the nearest zombie that AvoidanceTargetService finds
 * within avoidDistance. On each func_75246_d it recomputes the unit vector from the zombie to the
 * creature. It then sets a navigation target fleeDistance along that vector at panicSpeed, with no
 * path cooldown.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceTargetService;

public final class EntityAITurtleAvoidZombie extends EntityAIBase
{
	private final EntityCreature turtle;
	private final float avoidDistance;
	private final double panicSpeed;
	private final double fleeDistance;
	private final AvoidanceTargetService targetService;
	
	private EntityLivingBase closestZombie;
	
	public EntityAITurtleAvoidZombie(EntityCreature turtle,
									float avoidDistance,
									double panicSpeed,
									double fleeDistance,
									AvoidanceTargetService targetService)
	{
		this.turtle = turtle;
		this.avoidDistance = avoidDistance;
		this.panicSpeed = panicSpeed;
		this.fleeDistance = fleeDistance;
		this.targetService = targetService;
		
		this.func_75248_a(1);
	}
	
	@Override
	public boolean func_75250_a()
	{
		closestZombie = targetService.findClosest(turtle,
												avoidDistance);
		return closestZombie != null;
	}
	
	@Override
	public boolean func_75253_b()
	{
		// Continues only while the zombie passes isValid and its straight-line distance stays
		// within avoidDistance.
		return targetService.isValid(turtle, closestZombie)
				&& turtle.func_70032_d(closestZombie) <= avoidDistance;
	}
	
	@Override
	public void func_75251_c()
	{
		closestZombie = null;
	}
	
	@Override
	public void func_75246_d()
	{
		if (!targetService.isValid(turtle, closestZombie))
		{
			return;
		}
		
		// Includes height, so a zombie directly 2 above gives dy -1 after normalising, and the
		// target lies fleeDistance lower.
		double dx = turtle.field_70165_t - closestZombie.field_70165_t;
		double dy = turtle.field_70163_u - closestZombie.field_70163_u;
		double dz = turtle.field_70161_v - closestZombie.field_70161_v;
		
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// Near-identical positions give no direction, so nothing is set.
		if (len < 1.0e-4)
		{
			return;
		}
		
		dx /= len;
		dy /= len;
		dz /= len;
		
		// Called on every func_75246_d, replacing the previous navigation target each time.
		turtle.func_70661_as().func_75492_a(
				turtle.field_70165_t + dx * fleeDistance,
				turtle.field_70163_u + dy * fleeDistance,
				turtle.field_70161_v + dz * fleeDistance,
				panicSpeed
		);
	}
}
