/*
 * Lets a zombie sheep attacker rescale the knockback it causes: the event's current strength goes
 * through the sheep's modifyKnockbackStrength, and the result replaces it.
 */
package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.living_knockback;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

import ru.milelio.mc.ooundeadexpansion.creature.variant.sheep.EntityZombieSheep;

public final class LivingKnockbackService {
    public void handle(LivingKnockBackEvent event) {
        Entity attacker = event.getAttacker();
        // A null attacker also fails this test, so its knockback is left unchanged.
        if (!(attacker instanceof EntityZombieSheep)) {
            return;
        }

        EntityZombieSheep sheep = (EntityZombieSheep) attacker;
        event.setStrength(sheep.modifyKnockbackStrength(event.getStrength()));
    }
}
