/*
 * Copies state from a converted entity onto the entity that replaces it; andThen chains several
 * transfers into one.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

@FunctionalInterface
public interface InfectionStateTransfer {
    void transfer(EntityLivingBase source, EntityLiving target);

    /**
     * The combined transfer runs this one first and then next, with the same source and target; if
     * the first throws, the second never runs.
     */
    default InfectionStateTransfer andThen(InfectionStateTransfer next) {
        return (source, target) -> {
            this.transfer(source, target);
            next.transfer(source, target);
        };
    }
}
