/*
 * A rule deciding whether a reinforcement may be placed at a given position.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@FunctionalInterface
public interface ReinforcementSpawnPolicy
{
    /**
     * Receives the reinforcement being placed, not the entity that called for it.
     */
    boolean isValid(World world, EntityLiving reinforcement, BlockPos pos);
}
