/*
 * Callback that receives the original entity and the entity replacing it; ConfiguredInfectionRule
 * calls it from beforeSourceRemoval.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

@FunctionalInterface
public interface InfectionLifecycleHook {
    void apply(EntityLivingBase source, EntityLiving target);
}
