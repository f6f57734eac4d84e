/*
 * Decides by class whether the dedicated llama or squid task applies; isAssignableFrom lets
 * subclasses of EntityLlama or EntitySquid qualify too.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance;

import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntitySquid;

public final class SpecialAvoidancePolicy {
    public boolean supportsLlamaTask(Class<?> entityClass) {
        return EntityLlama.class.isAssignableFrom(entityClass);
    }

    public boolean supportsSquidTask(Class<?> entityClass) {
        return EntitySquid.class.isAssignableFrom(entityClass);
    }
}
