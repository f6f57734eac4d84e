/*
 * Rolls and spawns reinforcement mobs for a hurt entity, using a per-entity summon chance held as
 * an attribute. initializeAttribute registers the attribute if missing and gives it a random base
 * value. suppressVanilla zeroes the effective chance and returns a snapshot that
 * restoreVanillaSuppression later uses to undo it. trySummon picks a target, lets the Forge
 * summon-aid event decide or rolls the chance itself, and builds the mob through the factory.
 * spawnReinforcement then searches for a position and charges both caller and reinforcement.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.common.ForgeModContainer;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.ZombieEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.ReinforcementCaller;

public final class ZombieReinforcementHelper {
    private static final String ATTRIBUTE_NAME = "zombie.spawnReinforcements";
    /**
     * Lookups go by ATTRIBUTE_NAME, so any instance registered under that name is found and used,
     * not only this object.
     */
    private static final IAttribute REINFORCEMENTS_CHANCE = new RangedAttribute(null, ATTRIBUTE_NAME, 0.0D, 0.0D, 1.0D)
            .func_111117_a("Spawn Reinforcements Chance");
    /**
     * A fixed id lets suppressVanilla find and replace its own earlier modifier instead of
     * stacking a second one.
     */
    private static final UUID VANILLA_SUPPRESSION_ID = UUID.fromString("d24b476c-5b79-46a1-bbc8-766d48215253");
    /**
     * Each charge keeps one fixed id, which a saved entity keeps too, and applyCharge replaces by
     * that id. So the -0.05 applies at most once per entity: 0.08 drops to 0.03 and stays there
     * after later summons.
     */
    private static final AttributeModifier CALLER_CHARGE = new AttributeModifier(
            UUID.fromString("567e421a-f513-4d6d-80db-3eeee3055a30"), "Zombie reinforcement caller charge", -0.05D, 0);
    /**
     * Same fixed-id scheme as CALLER_CHARGE, put on the new reinforcement; an entity holding both
     * charges goes from 0.08 to -0.02, which the 0 to 1 range clamps to 0.
     */
    private static final AttributeModifier CALLEE_CHARGE = new AttributeModifier(
            UUID.fromString("6ac2bf0a-6d9b-415c-8a5f-6c40dfc75ed1"), "Zombie reinforcement callee charge", -0.05D, 0);

    private ZombieReinforcementHelper() {
    }

    /**
     * Sets a fresh base value on every call: a random double in [0, 1) times Forge's
     * zombieSummonBaseChance, so a base chance of 0.1 and a roll of 0.4 give 0.04.
     */
    public static void initializeAttribute(EntityLivingBase entity) {
        IAttributeInstance attribute = getAttribute(entity);
        if (attribute == null) {
            attribute = entity.func_110140_aT().func_111150_b(REINFORCEMENTS_CHANCE);
        }
        attribute.func_111128_a(entity.field_70170_p.field_73012_v.nextDouble() * ForgeModContainer.zombieSummonBaseChance);
    }

    /**
     * Adds an additive modifier equal to minus the current effective value, so the total becomes
     * zero while other modifiers stay attached. For example, base 0.07 with a caller charge is
     * 0.02, and the suppression adds -0.02. Returns an empty snapshot when the entity has no such
     * attribute.
     */
    public static AttributeSnapshot suppressVanilla(EntityLivingBase entity) {
        IAttributeInstance attribute = getAttribute(entity);
        if (attribute == null) {
            return AttributeSnapshot.empty();
        }
        double baseValue = attribute.func_111125_b();
        // An earlier suppression is removed first so the new amount is taken from the value
        // without it; otherwise the total would already be near zero.
        AttributeModifier previous = attribute.func_111127_a(VANILLA_SUPPRESSION_ID);
        if (previous != null) {
            attribute.func_111124_b(previous);
        }
        AttributeModifier suppression = new AttributeModifier(
                VANILLA_SUPPRESSION_ID,
                "OOUndeadExpansion vanilla reinforcement suppression",
                -attribute.func_111126_e(),
                0);
        attribute.func_111121_a(suppression);
        return new AttributeSnapshot(attribute, baseValue, suppression);
    }

    /**
     * Removes the snapshot's modifier only if it is still attached, then restores the recorded
     * base value, which also undoes any change made to the base in between. An empty snapshot does
     * nothing.
     */
    public static void restoreVanillaSuppression(AttributeSnapshot snapshot) {
        if (snapshot.attribute != null) {
            if (snapshot.attribute.func_180374_a(snapshot.suppression)) {
                snapshot.attribute.func_111124_b(snapshot.suppression);
            }
            snapshot.attribute.func_111128_a(snapshot.baseValue);
        }
    }

    /**
     * Runs only on the server and only for ReinforcementCaller entities that have the chance
     * attribute. A result of DENY stops the summon. ALLOW skips the target, difficulty, roll and
     * game-rule checks. Non-zombie callers never fire the event, so they always take the DEFAULT
     * path.
     */
    public static void trySummon(
            EntityLiving caller,
            DamageSource source,
            ReinforcementFactory factory,
            ReinforcementSpawnPolicy spawnPolicy) {
        if (caller.field_70170_p.field_72995_K || !(caller instanceof ReinforcementCaller)) {
            return;
        }

        IAttributeInstance chanceAttribute = getAttribute(caller);
        if (chanceAttribute == null) {
            return;
        }

        EntityLivingBase target = resolveTarget(caller, source);
        double chance = chanceAttribute.func_111126_e();
        Event.Result result = Event.Result.DEFAULT;
        EntityZombie customAid = null;
        if (caller instanceof EntityZombie) {
            ZombieEvent.SummonAidEvent event = ForgeEventFactory.fireZombieSummonAid(
                    (EntityZombie) caller,
                    caller.field_70170_p,
                    MathHelper.func_76128_c(caller.field_70165_t),
                    MathHelper.func_76128_c(caller.field_70163_u),
                    MathHelper.func_76128_c(caller.field_70161_v),
                    target,
                    chance);
            result = event.getResult();
            customAid = event.getCustomSummonedAid();
        }

        if (result == Event.Result.DENY) {
            return;
        }
        if (result != Event.Result.ALLOW && !canRollReinforcement(caller, target, chance)) {
            return;
        }

        // A listener's own aid is spawned only when it also allowed the summon.
        EntityLiving reinforcement = result == Event.Result.ALLOW && customAid != null
                ? customAid : factory.create(caller.field_70170_p);
        if (reinforcement == null) {
            throw new IllegalStateException("Reinforcement factory returned null for " + caller.getClass().getName());
        }
        // The factory must return the caller's class, or the superclass whose profile the caller
        // uses; any other class fails here.
        if (reinforcement != customAid && !reinforcement.getClass().isAssignableFrom(caller.getClass())) {
            throw new IllegalStateException(
                    "Reinforcement factory for " + caller.getClass().getName() + " created " + reinforcement.getClass().getName());
        }
        spawnReinforcement(caller, reinforcement, target, chanceAttribute, spawnPolicy);
    }

    @Nullable
    private static IAttributeInstance getAttribute(EntityLivingBase entity) {
        return entity.func_110140_aT().func_111152_a(ATTRIBUTE_NAME);
    }

    /**
     * Prefers the caller's attack target and falls back to the damage's true source only when that
     * is a living entity; the result can still be null.
     */
    private static EntityLivingBase resolveTarget(EntityLiving caller, DamageSource source) {
        EntityLivingBase target = caller.func_70638_az();
        Entity trueSource = source.func_76346_g();
        if (target == null && trueSource instanceof EntityLivingBase) {
            target = (EntityLivingBase) trueSource;
        }
        return target;
    }

    /**
     * Checks run in this order, so the random roll is consumed only when a target exists on hard
     * difficulty. With a chance of 0.08, a roll of 0.05 passes and 0.10 fails.
     */
    private static boolean canRollReinforcement(EntityLiving caller, @Nullable EntityLivingBase target, double chance) {
        return target != null
                && caller.field_70170_p.func_175659_aa() == EnumDifficulty.HARD
                && caller.field_70170_p.field_73012_v.nextFloat() < chance
                && caller.field_70170_p.func_82736_K().func_82766_b("doMobSpawning");
    }

    /**
     * Tries up to 50 random positions and uses the first that passes isValidSpawn. The mob is
     * moved there before the checks, because they read its bounding box. If all 50 fail, nothing
     * spawns and neither entity is charged.
     */
    private static void spawnReinforcement(
            EntityLiving caller,
            EntityLiving reinforcement,
            @Nullable EntityLivingBase target,
            IAttributeInstance callerChance,
            ReinforcementSpawnPolicy spawnPolicy) {
        int originX = MathHelper.func_76128_c(caller.field_70165_t);
        int originY = MathHelper.func_76128_c(caller.field_70163_u);
        int originZ = MathHelper.func_76128_c(caller.field_70161_v);

        for (int attempt = 0; attempt < 50; ++attempt) {
            int x = originX + randomOffset(caller);
            int y = originY + randomOffset(caller);
            int z = originZ + randomOffset(caller);
            reinforcement.func_70107_b(x, y, z);
            if (isValidSpawn(caller, reinforcement, new BlockPos(x, y, z), spawnPolicy)) {
                reinforcement.func_180482_a(caller.field_70170_p.func_175649_E(new BlockPos(reinforcement)), null);
                caller.field_70170_p.func_72838_d(reinforcement);
                if (target != null) {
                    reinforcement.func_70604_c(target);
                    reinforcement.func_70624_b(target);
                }
                applyCharge(callerChance, CALLER_CHARGE);
                IAttributeInstance calleeChance = getAttribute(reinforcement);
                if (calleeChance != null) {
                    applyCharge(calleeChance, CALLEE_CHARGE);
                }
                return;
            }
        }
    }

    /**
     * Multiplies a magnitude of 7 to 40 by a sign of -1, 0 or 1, both ranges inclusive. For
     * example, 12 and -1 give -12, and a sign of 0 keeps the caller's coordinate on that axis.
     */
    private static int randomOffset(EntityLiving caller) {
        return MathHelper.func_76136_a(caller.field_70170_p.field_73012_v, 7, 40)
                * MathHelper.func_76136_a(caller.field_70170_p.field_73012_v, -1, 1);
    }

    private static boolean isValidSpawn(EntityLiving caller, EntityLiving reinforcement, BlockPos pos, ReinforcementSpawnPolicy spawnPolicy) {
        // Rejects spots within 7 blocks of any player. After that, the box must overlap no entity
        // or block, and the policy has the final say.
        if (caller.field_70170_p.func_175636_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 7.0D)) {
            return false;
        }
        return caller.field_70170_p.func_72917_a(reinforcement.func_174813_aQ(), reinforcement)
                && caller.field_70170_p.func_184144_a(reinforcement, reinforcement.func_174813_aQ()).isEmpty()
                && spawnPolicy.isValid(caller.field_70170_p, reinforcement, pos);
    }

    /**
     * Removes any modifier with the same id before adding, so repeated charges replace each other
     * instead of stacking.
     */
    private static void applyCharge(IAttributeInstance attribute, AttributeModifier modifier) {
        AttributeModifier previous = attribute.func_111127_a(modifier.func_111167_a());
        if (previous != null) {
            attribute.func_111124_b(previous);
        }
        attribute.func_111121_a(modifier);
    }

    /**
     * Holds what suppressVanilla changed so restoreVanillaSuppression can reverse it; in the empty
     * snapshot both references are null.
     */
    public static final class AttributeSnapshot {
        private final @Nullable IAttributeInstance attribute;
        private final double baseValue;
        private final @Nullable AttributeModifier suppression;

        private AttributeSnapshot(@Nullable IAttributeInstance attribute, double baseValue, @Nullable AttributeModifier suppression) {
            this.attribute = attribute;
            this.baseValue = baseValue;
            this.suppression = suppression;
        }

        private static AttributeSnapshot empty() {
            return new AttributeSnapshot(null, 0.0D, null);
        }
    }
}
