/*
 * Runs a reinforcement summon for zombie-animal entities in place of the vanilla one, and keeps
 * each entity's summon chance in a 0 to 1 attribute. initializeAttribute gives an entity that
 * attribute with a random base. suppressVanilla and restoreVanillaSuppression work as a pair: the
 * first pushes the chance to zero with a fixed-id modifier and returns a snapshot, and the second
 * removes that modifier and writes back the recorded base. trySummon lets a Forge summon-aid event
 * decide or rolls the chance itself. It then builds a reinforcement, searches for a spot near the
 * caller, spawns it and charges both entities' chance.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.reinforcement;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeModContainer;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.ZombieEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityAquaticZombie;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.IZombieAnimal;

public final class ZombieReinforcementHelper {
    /**
     * This matches the name of REINFORCEMENTS_CHANCE, so the lookup finds the attribute by name
     * whichever code added it.
     */
    private static final String ATTRIBUTE_NAME = "zombie.spawnReinforcements";
    private static final IAttribute REINFORCEMENTS_CHANCE = new RangedAttribute(null, "zombie.spawnReinforcements", 0.0, 0.0, 1.0)
        .func_111117_a("Spawn Reinforcements Chance");
    /**
     * One fixed id lets a repeated suppression replace the earlier modifier instead of stacking
     * beside it.
     */
    private static final UUID VANILLA_SUPPRESSION_ID = UUID.fromString("d24b476c-5b79-46a1-bbc8-766d48215253");
    /**
     * Both charges are additive with -0.05 each. They have separate fixed ids, which a saved
     * entity keeps too, so an entity that was both caller and callee carries both, for -0.1 in
     * total.
     */
    private static final AttributeModifier CALLER_CHARGE = new AttributeModifier(
        UUID.fromString("98b8cc18-f8a7-4e5a-ba8b-b8d31b6b7531"),
        "Zombie reinforcement caller charge",
        -0.05,
        0
    );
    private static final AttributeModifier CALLEE_CHARGE = new AttributeModifier(
        UUID.fromString("1440385f-f2f6-4234-8083-4d53ad0d17b5"),
        "Zombie reinforcement callee charge",
        -0.05,
        0
    );

    private ZombieReinforcementHelper() {}

    /**
     * Adds the attribute when the entity lacks it, then sets its base to a random share of Forge's
     * summon base chance. With a base chance of 0.1, the base lands between 0 and 0.1.
     */
    public static void initializeAttribute(EntityLivingBase entity) {
        IAttributeInstance attribute = getAttribute(entity);
        if (attribute == null) attribute = entity.func_110140_aT().func_111150_b(REINFORCEMENTS_CHANCE);
        attribute.func_111128_a(entity.field_70170_p.field_73012_v.nextDouble() * ForgeModContainer.zombieSummonBaseChance);
    }

    // Temporarily drives the chance to zero so the vanilla summon logic never fires.
    public static AttributeSnapshot suppressVanilla(EntityLivingBase entity) {
        IAttributeInstance attribute = getAttribute(entity);
        // Without the attribute, an empty snapshot is returned, and restoreVanillaSuppression will
        // then do nothing.
        if (attribute == null) return AttributeSnapshot.empty();

        double baseValue = attribute.func_111125_b();
        AttributeModifier previous = attribute.func_111127_a(VANILLA_SUPPRESSION_ID);
        // The old suppression is removed before the value is read. Otherwise the negated value
        // would already include it and the total would not reach zero.
        if (previous != null) {
            attribute.func_111124_b(previous);
        }

        // The additive amount is minus the present total, charges included, so a chance of 0.08
        // gets a -0.08 modifier and sums to 0.
        AttributeModifier suppression = new AttributeModifier(
            VANILLA_SUPPRESSION_ID,
            "OOUndeadExpansion vanilla reinforcement suppression",
            -attribute.func_111126_e(),
            0
        );
        attribute.func_111121_a(suppression);
        return new AttributeSnapshot(attribute, baseValue, suppression);
    }

    /**
     * Removes the suppression only if it is still attached, then writes the recorded base back,
     * undoing any base change made since suppressVanilla.
     */
    public static void restoreVanillaSuppression(AttributeSnapshot snapshot) {
        if (snapshot.attribute == null) return;

        if (snapshot.attribute.func_180374_a(snapshot.suppression)) {
            snapshot.attribute.func_111124_b(snapshot.suppression);
        }
        snapshot.attribute.func_111128_a(snapshot.baseValue);
    }

    public static void trySummon(EntityLiving caller, DamageSource source) {
        if (caller.field_70170_p.field_72995_K || !(caller instanceof IZombieAnimal)) return;

        IAttributeInstance chanceAttribute = getAttribute(caller);
        if (chanceAttribute == null) return;

        EntityLivingBase target = resolveTarget(caller, source);
        // The current total is used, so charges lower it: a base of 0.08 with one charge of -0.05
        // gives 0.03.
        double chance = chanceAttribute.func_111126_e();
        Event.Result result = Event.Result.DEFAULT;
        EntityZombie customAid = null;
        // Only EntityZombie callers fire the Forge summon-aid event; for other callers the result
        // stays DEFAULT and the chance is rolled.
        if (caller instanceof EntityZombie) {
            ZombieEvent.SummonAidEvent event = ForgeEventFactory.fireZombieSummonAid(
                (EntityZombie) caller,
                caller.field_70170_p,
                MathHelper.func_76128_c(caller.field_70165_t),
                MathHelper.func_76128_c(caller.field_70163_u),
                MathHelper.func_76128_c(caller.field_70161_v),
                target,
                chance
            );
            result = event.getResult();
            customAid = event.getCustomSummonedAid();
        }

        if (result == Event.Result.DENY) return;
        // ALLOW skips canRollReinforcement entirely, so a listener can force a summon with no
        // target or on any difficulty. DEFAULT falls through to the roll.
        if (result != Event.Result.ALLOW && !canRollReinforcement(caller, target, chance)) return;

        // A listener's own aid is spawned only when it also allowed the summon.
        EntityLiving reinforcement = result == Event.Result.ALLOW && customAid != null ? customAid : createSameTypeReinforcement(caller);
        if (reinforcement == null) return;

        spawnReinforcement(caller, reinforcement, target, chanceAttribute);
    }

    @Nullable
    private static IAttributeInstance getAttribute(EntityLivingBase entity) {
        return entity.func_110140_aT().func_111152_a(ATTRIBUTE_NAME);
    }

    /**
     * Prefers the caller's current target and falls back to the damage's true source when that is
     * living. The result may be null.
     */
    private static EntityLivingBase resolveTarget(EntityLiving caller, DamageSource source) {
        EntityLivingBase target = caller.func_70638_az();
        Entity trueSource = source.func_76346_g();
        if (target == null && trueSource instanceof EntityLivingBase) target = (EntityLivingBase) trueSource;
        return target;
    }

    /**
     * The conditions run in order, so the random draw is taken only once a target exists and the
     * difficulty is HARD. A chance of 0 or below never passes.
     */
    private static boolean canRollReinforcement(EntityLiving caller, EntityLivingBase target, double chance) {
        return target != null
            && caller.field_70170_p.func_175659_aa() == EnumDifficulty.HARD
            && caller.field_70170_p.field_73012_v.nextFloat() < chance
            && caller.field_70170_p.func_82736_K().func_82766_b("doMobSpawning");
    }

    // Reflectively creates an entity of the caller's own class via its World constructor.
    @Nullable
    private static EntityLiving createSameTypeReinforcement(EntityLiving caller) {
        // getConstructor finds only a public constructor taking World. A class without one, or a
        // constructor that throws, yields null and no summon.
        try {
            Constructor<? extends EntityLiving> constructor = caller.getClass()
                .asSubclass(EntityLiving.class)
                .getConstructor(World.class);
            return constructor.newInstance(caller.field_70170_p);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    private static void spawnReinforcement(
        EntityLiving caller,
        EntityLiving reinforcement,
        EntityLivingBase target,
        IAttributeInstance callerChance
    ) {
        int originX = MathHelper.func_76128_c(caller.field_70165_t);
        int originY = MathHelper.func_76128_c(caller.field_70163_u);
        int originZ = MathHelper.func_76128_c(caller.field_70161_v);

        // Up to 50 random spots are tried, moving the same entity each time. If none is valid,
        // nothing spawns and neither charge is applied.
        for (int attempt = 0; attempt < 50; attempt++) {
            int x = originX + randomOffset(caller);
            int y = originY + randomOffset(caller);
            int z = originZ + randomOffset(caller);
            // The position is set before the check because the collision checks use the
            // reinforcement's bounding box at that spot.
            reinforcement.func_70107_b(x, y, z);

            if (isValidSpawn(caller, reinforcement, new BlockPos(x, y, z))) {
                reinforcement.func_180482_a(caller.field_70170_p.func_175649_E(new BlockPos(reinforcement)), null);
                caller.field_70170_p.func_72838_d(reinforcement);

                if (target != null) {
                    reinforcement.func_70604_c(target);
                    reinforcement.func_70624_b(target);
                }

                // Charges come only after a spawn, and each replaces its own id, so many summons
                // still cost the caller only -0.05 from the caller charge.
                applyCharge(callerChance, CALLER_CHARGE);
                IAttributeInstance calleeChance = getAttribute(reinforcement);
                if (calleeChance != null) applyCharge(calleeChance, CALLEE_CHARGE);
                return;
            }
        }
    }

    /**
     * Multiplies a size of 7 to 40 by a sign of -1, 0 or 1, so an offset is either 0 or 7 to 40
     * blocks in either direction; 12 with -1 gives -12.
     */
    private static int randomOffset(EntityLiving caller) {
        return MathHelper.func_76136_a(caller.field_70170_p.field_73012_v, 7, 40)
            * MathHelper.func_76136_a(caller.field_70170_p.field_73012_v, -1, 1);
    }

    private static boolean isValidSpawn(EntityLiving caller, EntityLiving reinforcement, BlockPos pos) {
        // Rejects the spot first by a 7-block range check at the point, then by two collision
        // checks on the reinforcement's box.
        if (caller.field_70170_p.func_175636_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 7.0)) return false;
        if (!caller.field_70170_p.func_72917_a(reinforcement.func_174813_aQ(), reinforcement)) return false;
        if (!caller.field_70170_p.func_184144_a(reinforcement, reinforcement.func_174813_aQ()).isEmpty()) return false;

        // Aquatic reinforcements skip the solid-ground and light checks that land spawns need, and
        // need water instead.
        if (reinforcement instanceof EntityAquaticZombie) {
            return isValidAquaticSpawn(caller.field_70170_p, pos, reinforcement);
        }

        // Land spawns need a block below with a solid top face and a light value under 10 at the
        // spot.
        BlockPos ground = pos.func_177977_b();
        return caller.field_70170_p.func_180495_p(ground).isSideSolid(caller.field_70170_p, ground, EnumFacing.UP)
            && caller.field_70170_p.func_175671_l(pos) < 10
            && !caller.field_70170_p.func_72953_d(reinforcement.func_174813_aQ());
    }

    /**
     * Water at the spot is required, and dolphins and glow squids must also be at a height their
     * own class accepts.
     */
    private static boolean isValidAquaticSpawn(World world, BlockPos pos, EntityLiving reinforcement) {
        return world.func_180495_p(pos).func_185904_a() == Material.field_151586_h
            && (!(reinforcement instanceof EntityZombieDolphin) || EntityZombieDolphin.isConfiguredSpawnHeight(pos.func_177956_o()))
            && (!(reinforcement instanceof EntityHostileGlowSquid) || EntityHostileGlowSquid.isConfiguredSpawnHeight(pos.func_177956_o()));
    }

    // Replaces any modifier with the same id, so a charge is never stacked.
    private static void applyCharge(IAttributeInstance attribute, AttributeModifier modifier) {
        AttributeModifier previous = attribute.func_111127_a(modifier.func_111167_a());
        if (previous != null) {
            attribute.func_111124_b(previous);
        }
        attribute.func_111121_a(modifier);
    }

    /**
     * Holds what restoreVanillaSuppression needs. It can only be built here, and the empty one has
     * a null attribute, so restoring it does nothing.
     */
    public static final class AttributeSnapshot {
        private final IAttributeInstance attribute;
        private final double baseValue;
        private final AttributeModifier suppression;

        private AttributeSnapshot(IAttributeInstance attribute, double baseValue, AttributeModifier suppression) {
            this.attribute = attribute;
            this.baseValue = baseValue;
            this.suppression = suppression;
        }

        private static AttributeSnapshot empty() {
            return new AttributeSnapshot(null, 0.0, null);
        }
    }
}
