/*
 * Registers target-selection tasks on an entity's field_70715_bh task list. The creature variants
 * build EntityAIZombieNearestTarget tasks, and the living variants build
 * EntityAINearestLivingTarget tasks with an explicit range of 35.0. Both use
 * TargetFilters.canTarget for players and iron golems, and isInfectableTarget for infection
 * victims. The zombie and living methods register players at priority 2 plus infection and golem
 * tasks at 3. The infectable methods register only the infection task, without villagers.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting;

import java.util.function.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task.EntityAINearestLivingTarget;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task.EntityAIZombieNearestTarget;

public final class TargetTaskHelper {
  /**
   * Same number as the 35.0 base value StatsHelper writes to an attribute.
   */
  private static final double TARGET_RANGE = 35.0D;

  private TargetTaskHelper() {
  }

  public static void addZombieTargets(EntityCreature entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult) {
    entity.field_70715_bh.func_75776_a(2,
        new EntityAIZombieNearestTarget<>(entity, EntityPlayer.class, 10, true, false,
            TargetFilters::canTarget));
    // Added before the golem task at the same priority 3, with villagers always accepted.
    entity.field_70715_bh.func_75776_a(3,
        createCreatureInfectionTarget(entity, infectionTargets, infectionResult, true));
    entity.field_70715_bh.func_75776_a(3,
        new EntityAIZombieNearestTarget<>(entity, EntityIronGolem.class, 10, true, false,
            TargetFilters::canTarget));
  }

  public static void addInfectableTargets(EntityCreature entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult) {
    entity.field_70715_bh.func_75776_a(3,
        createCreatureInfectionTarget(entity, infectionTargets, infectionResult, false));
  }

  public static void addLivingTargets(EntityLiving entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult) {
    entity.field_70715_bh.func_75776_a(2,
        new EntityAINearestLivingTarget<>(entity, EntityPlayer.class, TARGET_RANGE, true,
            TargetFilters::canTarget, 10));
    entity.field_70715_bh.func_75776_a(3,
        createInfectionTarget(entity, infectionTargets, infectionResult, true));
    entity.field_70715_bh.func_75776_a(3,
        new EntityAINearestLivingTarget<>(entity, EntityIronGolem.class, TARGET_RANGE, true,
            TargetFilters::canTarget, 10));
  }

  public static void addLivingInfectableTargets(EntityLiving entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult) {
    entity.field_70715_bh.func_75776_a(3,
        createInfectionTarget(entity, infectionTargets, infectionResult, false));
  }

  /**
   * Queries the broad EntityLivingBase class, so the predicate alone decides which entities
   * qualify; includeVillagers is captured in the lambda.
   */
  private static EntityAINearestLivingTarget<EntityLivingBase> createInfectionTarget(
      EntityLiving entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult,
      boolean includeVillagers) {
    return new EntityAINearestLivingTarget<>(entity, EntityLivingBase.class, TARGET_RANGE, true,
        e -> isInfectableTarget(e, infectionTargets, infectionResult, includeVillagers), 10);
  }

  private static EntityAIZombieNearestTarget<EntityLivingBase> createCreatureInfectionTarget(
      EntityCreature entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult,
      boolean includeVillagers) {
    return new EntityAIZombieNearestTarget<>(
        entity,
        EntityLivingBase.class,
        10,
        true,
        false,
        e -> isInfectableTarget(e, infectionTargets, infectionResult, includeVillagers));
  }

  /**
   * Check order matters: with includeVillagers true, a villager is accepted even if
   * infectionResult would match it. Otherwise an entity passes only if it is not an infection
   * result and is an instance of some listed class, so an empty infectionTargets accepts nothing.
   */
  private static boolean isInfectableTarget(
      EntityLivingBase entity,
      Iterable<Class<? extends EntityLivingBase>> infectionTargets,
      Predicate<EntityLivingBase> infectionResult,
      boolean includeVillagers) {
    if (includeVillagers && (entity instanceof EntityVillager)) {
      return true;
    }
    // Entities that are already an infection result are never targeted.
    if (infectionResult.test(entity)) {
      return false;
    }
    // Subclasses match too, because isInstance is used rather than class equality.
    for (Class<? extends EntityLivingBase> targetClass : infectionTargets) {
      if (targetClass.isInstance(entity)) {
        return true;
      }
    }
    return false;
  }
}
