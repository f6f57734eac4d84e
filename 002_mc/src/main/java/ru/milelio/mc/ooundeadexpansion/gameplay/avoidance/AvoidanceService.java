/*
 * Adds flee-from-zombie AI tasks to entities, but only after injectionGuard.acquire returns true.
 * Villagers avoid three mod mobs without conditions, and untamed ocelots get a speed-boosted task.
 * Turtles, llamas and squids get dedicated tasks. Any EntityCreature with a registry rule gets a
 * generic avoid task filtered by AvoidanceTargetPolicy. The checks are independent, so one entity
 * can pick up several tasks, such as a llama that also matches a registry rule.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance;

import com.google.common.base.Predicate;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;

import ru.milelio.mc.ooundeadexpansion.core.RuntimeIdentityGuard;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.creature.variant.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceRule;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task.AvoidanceTargetSelector;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task.EntityAILlamaAvoidZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task.EntityAISquidAvoidZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task.EntityAITurtleAvoidZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task.SpeedModifiedAvoidEntityTask;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEEntityAdapter;

public final class AvoidanceService {
    /**
     * A fixed id, so every ocelot task uses the same speed-modifier identity.
     */
    private static final UUID OCELOT_SPEED_ID = UUID.fromString("65e71424-074d-49a6-8f86-88ef1f5e47df");
    private final AvoidanceRuleRegistry registry;
    private final AvoidanceTargetService targetService;
    private final ZombieClassifier zombieClassifier;
    private final OEEntityAdapter oceanicEntities;
    private final RuntimeIdentityGuard<Entity> injectionGuard;
    private final SpecialAvoidancePolicy specialPolicy;
    private final AvoidanceTargetPolicy targetPolicy;

    public AvoidanceService(AvoidanceRuleRegistry registry, AvoidanceTargetService targetService, ZombieClassifier zombieClassifier,
                            OEEntityAdapter oceanicEntities, RuntimeIdentityGuard<Entity> injectionGuard,
                            SpecialAvoidancePolicy specialPolicy, AvoidanceTargetPolicy targetPolicy) {
        this.registry = registry;
        this.targetService = targetService;
        this.zombieClassifier = zombieClassifier;
        this.oceanicEntities = oceanicEntities;
        this.injectionGuard = injectionGuard;
        this.specialPolicy = specialPolicy;
        this.targetPolicy = targetPolicy;
    }

    public void injectTasks(Entity entity) {
        // When the guard refuses, nothing is added. Preventing duplicates depends on the guard
        // alone, since addTask does not check for existing tasks.
        if (!this.injectionGuard.acquire(entity)) {
            return;
        }
        injectVillager(entity);
        this.injectOcelot(entity);
        this.injectTurtle(entity);
        this.injectLlama(entity);
        this.injectSquid(entity);
        this.injectRegistryRule(entity);
    }

    private static void injectVillager(Entity entity) {
        if (entity instanceof EntityVillager) {
            EntityVillager villager = (EntityVillager) entity;
            // With no selector, every glow squid, zombie dolphin and zombie turtle within 8 is
            // avoided at speed 0.6, whatever state the villager is in.
            addTask(villager, 1, createAvoidTask(villager, EntityHostileGlowSquid.class, null, 8.0F, 0.6D, 0.6D));
            addTask(villager, 1, createAvoidTask(villager, EntityZombieDolphin.class, null, 8.0F, 0.6D, 0.6D));
            addTask(villager, 1, createAvoidTask(villager, EntityZombieTurtle.class, null, 8.0F, 0.6D, 0.6D));
        }
    }

    private void injectOcelot(Entity entity) {
        // Taming is checked only at injection time, so an ocelot tamed later keeps the task.
        if (entity instanceof EntityOcelot && !((EntityOcelot) entity).func_70909_n()) {
            EntityOcelot ocelot = (EntityOcelot) entity;
            // The ocelot flees zombies within 16 at walk 0.8 and sprint 1.33, with a 0.08 speed
            // modifier under OCELOT_SPEED_ID, at priority 4.
            addTask(ocelot, 4, new SpeedModifiedAvoidEntityTask(ocelot, this.zombieClassifier::isZombie, 16.0F, 0.8D, 1.33D, OCELOT_SPEED_ID, "Ocelot zombie avoidance speed boost", 0.08D));
        }
    }

    private void injectTurtle(Entity entity) {
        // Turtle detection comes from the adapter. The EntityCreature check is still needed
        // because the task constructor takes a creature.
        if (!this.oceanicEntities.isTurtle(entity) || !(entity instanceof EntityCreature)) {
            return;
        }
        EntityCreature turtle = (EntityCreature) entity;
        addTask(turtle, 1, new EntityAITurtleAvoidZombie(turtle, 12.0F, 1.1D, 8.0D, this.targetService));
    }

    private void injectLlama(Entity entity) {
        // The isAssignableFrom check in supportsLlamaTask guarantees that the cast below succeeds.
        if (this.specialPolicy.supportsLlamaTask(entity.getClass())) {
            EntityLlama llama = (EntityLlama) entity;
            addTask(llama, 1, new EntityAILlamaAvoidZombie(llama, 8.0F, 2.0D, 8.0D, this.targetService, this.zombieClassifier));
        }
    }

    private void injectSquid(Entity entity) {
        if (this.specialPolicy.supportsSquidTask(entity.getClass())) {
            EntitySquid squid = (EntitySquid) entity;
            addTask(squid, 1, new EntityAISquidAvoidZombie(squid, 8.0F, 0.2F, this.zombieClassifier));
        }
    }

    private void injectRegistryRule(Entity entity) {
        if (!(entity instanceof EntityCreature)) {
            return;
        }
        Optional<AvoidanceRule> rule = this.registry.get(entity);
        if (!rule.isPresent()) {
            return;
        }
        EntityCreature creature = (EntityCreature) entity;
        // While the creature's func_70643_av value is non-null (passed as hasRevengeTarget), no
        // target is avoided at all; otherwise only zombies are.
        AvoidanceTargetSelector selector = target -> targetPolicy.canAvoid(creature.func_70643_av() != null,
                this.zombieClassifier.isZombie(target));
        AvoidanceRule value = rule.get();
        // The target class is the broad EntityLivingBase and the selector narrows it to zombies;
        // the rule's single speed is used for both walk and sprint.
        addTask(creature, value.getPriority(), createAvoidTask(creature, EntityLivingBase.class, selector,
                value.getAvoidDistance(), value.getSpeed(), value.getSpeed()));
    }

    private static EntityAIBase createAvoidTask(EntityCreature entity, Class<? extends Entity> targetClass, AvoidanceTargetSelector selector,
                                                float distance, double walkSpeed, double sprintSpeed) {
        // With no selector, every entity of targetClass is avoided.
        if (selector == null) {
            return new EntityAIAvoidEntity<>(entity, targetClass, distance, walkSpeed, sprintSpeed);
        }
        // asSubclass throws ClassCastException for a non-living class; the only caller that passes
        // a selector uses EntityLivingBase.
        Class<? extends EntityLivingBase> livingClass = targetClass.asSubclass(EntityLivingBase.class);
        // Adapts the selector to the Guava Predicate that EntityAIAvoidEntity's filtering
        // constructor takes.
        Predicate<EntityLivingBase> predicate = (EntityLivingBase target) -> selector.apply(target);
        return new EntityAIAvoidEntity<>(entity, livingClass, predicate, distance, walkSpeed, sprintSpeed);
    }

    private static void addTask(EntityLiving entity, int priority, EntityAIBase task) {
        entity.field_70714_bg.func_75776_a(priority, task);
    }
}
