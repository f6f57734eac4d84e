/*
 * Single-method test deciding whether a living entity counts as an avoidance target.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task;

import net.minecraft.entity.EntityLivingBase;

public interface AvoidanceTargetSelector
{
	boolean apply(EntityLivingBase entity);
}
