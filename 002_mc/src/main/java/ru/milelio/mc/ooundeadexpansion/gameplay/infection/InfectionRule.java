/*
 * Contract for converting one kind of victim: which class it covers, whether a runtime class
 * qualifies, how the result is built, and two hooks around the swap.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface InfectionRule {
    Class<? extends EntityLivingBase> getVictimClass();
    boolean matches(Class<?> entityClass);
    EntityLiving createResult(World world);
    void beforeSourceRemoval(EntityLivingBase source, EntityLiving target);
    void transferState(EntityLivingBase source, EntityLiving target);
}
