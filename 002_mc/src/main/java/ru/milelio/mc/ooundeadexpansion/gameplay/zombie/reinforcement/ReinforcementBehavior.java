package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.DamageSource;

/**
 * Bound behavior used by a single entity instance to perform zombie-reinforcement
 * in response to damage events.
 */
public final class ReinforcementBehavior {
    private final EntityLiving caller;
    private final ReinforcementProfile profile;

    public ReinforcementBehavior(EntityLiving caller, ReinforcementProfile profile) {
        this.caller = caller;
        this.profile = profile;
    }

    /**
     * Factory and policy are fetched from the profile on each call, always for the entity this
     * behavior was built for.
     */
    public void trySummon(DamageSource source) {
        ZombieReinforcementHelper.trySummon(
                caller,
                source,
                profile.getFactory(),
                profile.getSpawnPolicy()
        );
    }
}
