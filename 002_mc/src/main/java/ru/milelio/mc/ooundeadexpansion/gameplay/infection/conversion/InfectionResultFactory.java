/*
 * Asks a rule for its result entity and turns a null result into an IllegalStateException that
 * names the victim class, so callers never receive null.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRule;

public final class InfectionResultFactory {
    public EntityLiving create(InfectionRule rule, World world) {
        EntityLiving result = rule.createResult(world);
        if (result == null) {
            throw new IllegalStateException("Infection rule returned null for " + rule.getVictimClass().getName());
        }
        return result;
    }
}
