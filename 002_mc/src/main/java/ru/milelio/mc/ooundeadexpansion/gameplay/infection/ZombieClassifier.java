/*
 * Decides whether an entity counts as a zombie attacker and whether it is already an infection
 * result. It uses the InfectionResult marker type together with the isGlowSquid check of the
 * OEEntityAdapter.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.InfectionResult;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEEntityAdapter;

public final class ZombieClassifier {
    private final OEEntityAdapter oceanicEntities;

    public ZombieClassifier(OEEntityAdapter oceanicEntities) {
        this.oceanicEntities = oceanicEntities;
    }

    public boolean isZombie(Entity entity) {
        // A null entity fails all three tests and yields false; isGlowSquid is asked only for
        // EntityLivingBase instances.
        return entity instanceof EntityZombie
                || entity instanceof InfectionResult
                || entity instanceof EntityLivingBase && this.oceanicEntities.isGlowSquid(entity);
    }

    public boolean isInfectionResult(EntityLivingBase entity) {
        return isInfectionResult(entity.getClass()) || this.oceanicEntities.isGlowSquid(entity);
    }

    /**
     * The class-only variant cannot consult isGlowSquid, so it counts only InfectionResult
     * implementations, while the entity overload above also counts entities that isGlowSquid
     * accepts.
     */
    public boolean isInfectionResult(Class<?> entityClass) {
        return InfectionResult.class.isAssignableFrom(entityClass);
    }
}
