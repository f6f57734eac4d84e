/*
 * Turns an OE glow squid into a fighter: configure adds a call-for-help task, living target tasks
 * and a squid melee attack to the entity. The entity adapter decides what counts as a glow squid,
 * and the blacklist predicate is handed to the call-for-help task. The injection guard stops the
 * tasks from being added unless acquire succeeds for that entity. Callers pass the target classes
 * and selector on each call.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySquid;

import ru.milelio.mc.ooundeadexpansion.core.RuntimeIdentityGuard;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.ai.EntityAISquidMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.task.EntityAICallForHelp;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetTaskHelper;

/** Gives Oceanic Expanse glow squid a melee attack and zombie target selection, guarded per entity. */
public final class GlowSquidCombatService {
    private final OEEntityAdapter entities;
    private final Predicate<Entity> zombieBlacklist;
    private final RuntimeIdentityGuard<Entity> injectionGuard;

    public GlowSquidCombatService(OEEntityAdapter entities, Predicate<Entity> zombieBlacklist, RuntimeIdentityGuard<Entity> injectionGuard) {
        this.entities = entities;
        this.zombieBlacklist = zombieBlacklist;
        this.injectionGuard = injectionGuard;
    }

    public void configure(Entity entity,
            Iterable<Class<? extends EntityLivingBase>> zombieTargets,
            Predicate<EntityLivingBase> livingSelector) {
        // Non-squids, squids that are not OE glow squids, and entities the guard refuses are left
        // unchanged. acquire is tested last, so the guard is only asked about real glow squids.
        if (!(entity instanceof EntitySquid) || !entities.isGlowSquid(entity) || !injectionGuard.acquire(entity)) return;
        EntityLiving squid = (EntityLiving) entity;
        squid.field_70715_bh.func_75776_a(1, new EntityAICallForHelp(squid, zombieBlacklist));
        TargetTaskHelper.addLivingTargets(
                squid, zombieTargets, livingSelector);
        squid.field_70714_bg.func_75776_a(1, new EntityAISquidMeleeAttack((EntitySquid) squid, 0.25F));
    }

}
