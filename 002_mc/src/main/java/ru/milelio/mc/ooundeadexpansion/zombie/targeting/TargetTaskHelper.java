/*
 * Registers target-selection tasks on an entity's target task list: players at priority 2, then
 * infectable creatures and iron golems sharing priority 3. EntityCreature owners get
 * EntityAIZombieNearestTarget tasks, and plain EntityLiving owners get EntityAINearestLivingTarget
 * tasks with TARGET_RANGE. The "infectable" variants add only the infection task and leave
 * villagers out. Every infection task filters through isInfectableTarget, driven by the caller's
 * class list and infectionResult predicate.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.targeting;

import java.util.function.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;

import ru.milelio.mc.ooundeadexpansion.zombie.targeting.task.EntityAINearestLivingTarget;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.task.EntityAIZombieNearestTarget;

public final class TargetTaskHelper {
    private static final double TARGET_RANGE = 35.0;

    private TargetTaskHelper() {
    }

    public static void addZombieTargets(EntityCreature entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult) {
        // The player and golem tasks filter with TargetFilters.canTarget, while the infection task
        // relies on isInfectableTarget alone.
        entity.field_70715_bh.func_75776_a(2, new EntityAIZombieNearestTarget<>(entity, EntityPlayer.class, 10, true, false, TargetFilters::canTarget));
        entity.field_70715_bh.func_75776_a(3, createCreatureInfectionTarget(entity, infectionTargets, infectionResult, true));
        entity.field_70715_bh.func_75776_a(3, new EntityAIZombieNearestTarget<>(entity, EntityIronGolem.class, 10, true, false, TargetFilters::canTarget));
    }

    public static void addInfectableTargets(EntityCreature entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult) {
        // Without includeVillagers, a villager is picked only if one of the infectionTargets
        // classes matches it.
        entity.field_70715_bh.func_75776_a(3, createCreatureInfectionTarget(entity, infectionTargets, infectionResult, false));
    }

    public static void addLivingTargets(EntityLiving entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult) {
        entity.field_70715_bh.func_75776_a(2, new EntityAINearestLivingTarget<>(entity, EntityPlayer.class, TARGET_RANGE, true, TargetFilters::canTarget, 10));
        entity.field_70715_bh.func_75776_a(3, createInfectionTarget(entity, infectionTargets, infectionResult, true));
        entity.field_70715_bh.func_75776_a(3, new EntityAINearestLivingTarget<>(entity, EntityIronGolem.class, TARGET_RANGE, true, TargetFilters::canTarget, 10));
    }

    public static void addLivingInfectableTargets(EntityLiving entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult) {
        entity.field_70715_bh.func_75776_a(3, createInfectionTarget(entity, infectionTargets, infectionResult, false));
    }

    private static EntityAINearestLivingTarget<EntityLivingBase> createInfectionTarget(EntityLiving entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult, boolean includeVillagers) {
        // The search runs over every EntityLivingBase and narrows the result with the predicate,
        // so the class list acts as a filter rather than as the search type.
        return new EntityAINearestLivingTarget<>(entity, EntityLivingBase.class, TARGET_RANGE, true, e -> isInfectableTarget(e, infectionTargets, infectionResult, includeVillagers), 10);
    }

    private static EntityAIZombieNearestTarget<EntityLivingBase> createCreatureInfectionTarget(EntityCreature entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult, boolean includeVillagers) {
        return new EntityAIZombieNearestTarget<>(entity, EntityLivingBase.class, 10, true, false, e -> isInfectableTarget(e, infectionTargets, infectionResult, includeVillagers));
    }

    // Entities already matching the infection result are skipped
    private static boolean isInfectableTarget(EntityLivingBase entity, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult, boolean includeVillagers) {
        // With includeVillagers true, a villager is accepted even when infectionResult would
        // return true for it.
        if(includeVillagers && entity instanceof EntityVillager)
            return true;

        if(infectionResult.test(entity))
            return false;

        // Any matching class accepts, so the order of the list does not matter. An empty list
        // rejects everything except villagers let through by the first branch.
        for(Class<? extends EntityLivingBase> targetClass : infectionTargets)
            if(targetClass.isInstance(entity))
                return true;

        return false;
    }
}
