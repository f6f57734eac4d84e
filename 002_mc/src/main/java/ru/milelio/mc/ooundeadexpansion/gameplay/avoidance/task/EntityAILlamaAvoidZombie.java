/*
 * AI task that makes a llama run from the nearest zombie that AvoidanceTargetService finds within
 * avoidDistance. It stays idle while the llama's func_70643_av result is set. On each check it
 * drops a zombie attack target so the llama flees instead of fighting. Flee points are picked by
 * trying rotated directions away from the zombie at three lengths and keeping the reachable one
 * farthest from it. Paths are re-planned every fifth func_75246_d call, or sooner when
 * func_70661_as().func_75500_f() is true.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.Vec3d;

import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceTargetService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;

public final class EntityAILlamaAvoidZombie extends EntityAIBase
{
	private final EntityLlama llama;
	private final float avoidDistance;
	private final double speed;
	private final double fleeDistance;
	private final AvoidanceTargetService targetService;
	private final ZombieClassifier zombieClassifier;
	
	/**
	 * The zombie being fled from; set in func_75250_a and cleared in func_75251_c.
	 */
	private EntityLivingBase closestZombie;
	/**
	 * Number of func_75246_d calls left before the flee path is recomputed; 0 means recompute now.
	 */
	private int pathUpdateCooldown;
	
	public EntityAILlamaAvoidZombie(EntityLlama llama,
									float avoidDistance,
									double speed,
									double fleeDistance,
									AvoidanceTargetService targetService,
									ZombieClassifier zombieClassifier)
	{
		this.llama = llama;
		this.avoidDistance = avoidDistance;
		this.speed = speed;
		this.fleeDistance = fleeDistance;
		this.targetService = targetService;
		this.zombieClassifier = zombieClassifier;
		
		this.func_75248_a(1);
	}
	
	@Override
	public boolean func_75250_a()
	{
		if (llama.func_70643_av() != null)
		{
			return false;
		}
		
		// Runs even when no zombie is in range, so a zombie attack target is dropped on every
		// check.
		clearZombieAttackTarget();
		
		closestZombie = targetService.findClosest(llama, avoidDistance);
		return closestZombie != null;
	}
	
	@Override
	public void func_75249_e()
	{
		// Starts at zero so that, if no flee point is found here, the next func_75246_d tries
		// again at once.
		pathUpdateCooldown = 0;
		updateFleePath();
	}
	
	@Override
	public boolean func_75253_b()
	{
		// Stops as soon as func_70643_av becomes set, the zombie fails isValid, or it is farther
		// than avoidDistance.
		return llama.func_70643_av() == null
				&& targetService.isValid(llama, closestZombie)
				&& llama.func_70032_d(closestZombie) <= avoidDistance;
	}
	
	@Override
	public void func_75251_c()
	{
		closestZombie = null;
		pathUpdateCooldown = 0;
	}
	
	@Override
	public void func_75246_d()
	{
		if (!targetService.isValid(llama, closestZombie) || llama.func_70643_av() != null)
		{
			return;
		}
		
		clearZombieAttackTarget();
		
		// After a successful plan sets 5, the counter reaches 0 on the fifth call and triggers a
		// re-plan.
		if (pathUpdateCooldown > 0)
		{
			--pathUpdateCooldown;
		}
		
		if (pathUpdateCooldown == 0 || llama.func_70661_as().func_75500_f())
		{
			updateFleePath();
		}
	}
	
	private void updateFleePath()
	{
		double deltaX = llama.field_70165_t - closestZombie.field_70165_t;
		double deltaZ = llama.field_70161_v - closestZombie.field_70161_v;
		// Horizontal distance only; height differences are ignored when choosing the flee
		// direction.
		double length = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
		// When both stand at nearly the same X/Z there is no usable direction, so no path is set
		// and the cooldown is left unchanged.
		if (length < 1.0e-4)
		{
			return;
		}
		
		Vec3d target = findFleeTarget(deltaX / length, deltaZ / length);
		if (target != null)
		{
			llama.func_70661_as().func_75492_a(target.field_72450_a, target.field_72448_b, target.field_72449_c, speed);
			pathUpdateCooldown = 5;
		}
	}
	
	/**
	 * Tries 21 candidates: the away direction rotated by 0, ±30°, ±45° and ±90°, at fleeDistance
	 * and at 0.75× and 1.25× of it, all at the llama's current height. A candidate counts only if
	 * func_75488_a returns a path. The one with the largest squared distance to the zombie wins,
	 * with the first found kept on ties. Returns null when no candidate has a path.
	 */
	private Vec3d findFleeTarget(double directionX, double directionZ)
	{
		double[] angles = {
				0.0,
				Math.PI / 6.0,
				-Math.PI / 6.0,
				Math.PI / 4.0,
				-Math.PI / 4.0,
				Math.PI / 2.0,
				-Math.PI / 2.0
		};
		double[] distances = {fleeDistance, fleeDistance * 0.75, fleeDistance * 1.25};
		
		Vec3d bestTarget = null;
		double bestDistance = -1.0;
		
		for (double distance : distances)
		{
			for (double angle : angles)
			{
				double cos = Math.cos(angle);
				double sin = Math.sin(angle);
				// 2D rotation of the unit direction; for example, (1, 0) rotated by π/2 gives (0,
				// 1), a right-angle sidestep.
				double rotatedX = directionX * cos - directionZ * sin;
				double rotatedZ = directionX * sin + directionZ * cos;
				
				Vec3d target = new Vec3d(
						llama.field_70165_t + rotatedX * distance,
						llama.field_70163_u,
						llama.field_70161_v + rotatedZ * distance
				);
				
				Path path = llama.func_70661_as().func_75488_a(target.field_72450_a, target.field_72448_b, target.field_72449_c);
				if (path == null)
				{
					continue;
				}
				
				double zombieDistance = closestZombie.func_70092_e(target.field_72450_a, target.field_72448_b, target.field_72449_c);
				// Because bestDistance starts at -1, the first reachable candidate is always
				// taken.
				if (zombieDistance > bestDistance)
				{
					bestTarget = target;
					bestDistance = zombieDistance;
				}
			}
		}
		
		return bestTarget;
	}
	
	/**
	 * Nulls the attack target only when zombieClassifier classes it as a zombie; other targets are
	 * kept.
	 */
	private void clearZombieAttackTarget()
	{
		EntityLivingBase attackTarget = llama.func_70638_az();
		if (zombieClassifier.isZombie(attackTarget))
		{
			llama.func_70624_b(null);
		}
	}
}
