package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.entity_join_world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import ru.milelio.mc.ooundeadexpansion.core.RuntimeIdentityGuard;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.AvoidanceService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.ZombieBlacklist;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.InfectionResult;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.ReinforcementCaller;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementBehavior;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetTaskHelper;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task.EntityAIZombieHurtByTarget;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.GlowSquidCombatService;

/**
 * Sets up each entity joining a server world: refuses chicken jockeys, then adds avoidance,
 * zombie targeting, reinforcement behaviour and glow squid combat, in that order.
 */
public final class EntityJoinWorldService {
    private final ZombieBlacklist zombieBlacklist;
    private final AvoidanceService avoidanceService;
    private final InfectionRegistry infectionRegistry;
    private final ReinforcementRegistry reinforcementRegistry;
    private final ZombieClassifier zombieClassifier;
    private final GlowSquidCombatService glowSquidCombatService;
    private final RuntimeIdentityGuard<Entity> targetingGuard;

    public EntityJoinWorldService(ZombieBlacklist zombieBlacklist,
            AvoidanceService avoidanceService,
            InfectionRegistry infectionRegistry,
            ReinforcementRegistry reinforcementRegistry,
            ZombieClassifier zombieClassifier,
            GlowSquidCombatService glowSquidCombatService,
            RuntimeIdentityGuard<Entity> targetingGuard) {
        this.zombieBlacklist = zombieBlacklist;
        this.avoidanceService = avoidanceService;
        this.infectionRegistry = infectionRegistry;
        this.reinforcementRegistry = reinforcementRegistry;
        this.zombieClassifier = zombieClassifier;
        this.glowSquidCombatService = glowSquidCombatService;
        this.targetingGuard = targetingGuard;
    }

    public void handle(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        // The mount rule runs first because it may cancel the event. A cancelled chicken then gets
        // no avoidance, targeting or squid behaviour.
        applyMountRule(event, entity);
        if (event.isCanceled()) {
            return;
        }

        // There is no type check here: the avoidance service checks each type and guards itself.
        this.avoidanceService.injectTasks(entity);
        addTargets(entity);
        attachReinforcement(entity);
        // The squid gets the registry's target classes and the infection-result predicate, the
        // same pair the zombie targeting uses. The service checks for a glow squid and guards itself.
        this.glowSquidCombatService.configure(
                entity,
                this.infectionRegistry.targetClasses(),
                this.zombieClassifier::isInfectionResult);
    }

    private void applyMountRule(EntityJoinWorldEvent event, Entity entity) {
        // Chicken jockeys are not allowed to spawn: dismount riders and cancel the chicken
        if (entity instanceof EntityChicken
                && (((EntityChicken) entity).func_152116_bZ() || hasZombiePassenger(entity))) {
            // Passengers are detached before the event is cancelled. The chicken is handled
            // whether it is flagged by func_152116_bZ or carries a zombie passenger.
            for (Entity passenger : entity.func_184188_bt()) {
                passenger.func_184210_p();
            }
            event.setCanceled(true);
            return;
        }

        // Covers the reverse case: a zombie joining while already riding a chicken. Here the
        // zombie's own event is never cancelled. Only the mount is detached and acted on.
        if (entity instanceof EntityLivingBase && this.zombieClassifier.isZombie(entity)) {
            Entity riding = entity.func_184187_bx();
            if (riding instanceof EntityChicken) {
                entity.func_184210_p();
                riding.func_70106_y();
            }
        }
    }

    /**
     * Returns false when there are no passengers.
     */
    private boolean hasZombiePassenger(Entity entity) {
        for (Entity passenger : entity.func_184188_bt()) {
            if (this.zombieClassifier.isZombie(passenger)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds target tasks once per live entity. The guard is asked last, so only entities that get
     * tasks are tracked.
     */
    private void addTargets(Entity entity) {
        if (entity instanceof InfectionResult && entity instanceof EntityLiving) {
            if (!this.targetingGuard.acquire(entity)) {
                return;
            }
            if (entity instanceof EntityCreature) {
                // Zombie animals, the hostile horse among them: players, villagers, iron golems
                // and the animals they can infect.
                TargetTaskHelper.addZombieTargets(
                        (EntityCreature) entity,
                        this.infectionRegistry.targetClasses(),
                        this.zombieClassifier::isInfectionResult);
            } else {
                // Aquatic zombies are water mobs rather than creatures: the same targets, range 35.
                TargetTaskHelper.addLivingTargets(
                        (EntityLiving) entity,
                        this.infectionRegistry.targetClasses(),
                        this.zombieClassifier::isInfectionResult);
            }
            return;
        }

        // Ordinary zombies only. Pig zombies and blacklisted zombies are skipped. The blacklist
        // lookup comes after the cheaper type checks.
        if (!(entity instanceof EntityZombie)
                || entity instanceof EntityPigZombie
                || this.zombieBlacklist.contains(entity)
                || !this.targetingGuard.acquire(entity)) {
            return;
        }

        EntityZombie zombie = (EntityZombie) entity;
        // The hurt-by-target task is added with 0 as the first argument, ahead of the
        // infectable-target tasks added next.
        zombie.field_70715_bh.func_75776_a(
                0,
                new EntityAIZombieHurtByTarget(zombie, this.zombieBlacklist::contains));
        TargetTaskHelper.addInfectableTargets(
                zombie,
                this.infectionRegistry.targetClasses(),
                this.zombieClassifier::isInfectionResult);
    }

    /**
     * The entity's reinforcement summon uses the profile registered for its closest class; without
     * one it has none.
     */
    private void attachReinforcement(Entity entity) {
        if (!(entity instanceof ReinforcementCaller) || !(entity instanceof EntityLiving)) {
            return;
        }
        this.reinforcementRegistry.find(entity.getClass()).ifPresent(profile ->
                ((ReinforcementCaller) entity).setReinforcementBehavior(
                        new ReinforcementBehavior((EntityLiving) entity, profile)));
    }
}
