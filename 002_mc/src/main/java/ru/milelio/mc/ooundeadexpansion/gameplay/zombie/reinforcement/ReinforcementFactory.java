/*
 * Creates a fresh reinforcement entity in a given world for summoning.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

@FunctionalInterface
public interface ReinforcementFactory {
    EntityLiving create(World world);
}
