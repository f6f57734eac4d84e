/*
 * Zombie ocelot that leaps at targets, climbs walls and moves straight toward a target at least
 * 2.0 higher through EntityAIClimbToTarget. A synced flag byte records whether it is pressed
 * against a wall; the server updates it on each update and func_70617_f_ reports it. On spawn it
 * may receive one weighted random potion effect from the runtime config. Tame state and skin are
 * copied from an original ocelot, saved under "OcelotSkin" and restored onto the EntityOcelot
 * created on cure.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.ocelot;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.config.runtime.WeightedEffectSpec;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieTameable;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

/**
 * Zombie version of Ocelot.
 * Can climb walls and move toward targets above it.
 */
public class EntityZombieOcelot extends EntityZombieTameable {

    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.6375D, 0.0F);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.31875D, 0.0F);

    private static final DataParameter<Integer> OCELOT_SKIN =
            EntityDataManager.func_187226_a(EntityZombieOcelot.class, DataSerializers.field_187192_b);
    /**
     * Bit 0 of this byte is the beside-a-wall flag; the setter changes only that bit and keeps any
     * others.
     */
    private static final DataParameter<Byte> CLIMBING =
            EntityDataManager.func_187226_a(EntityZombieOcelot.class, DataSerializers.field_187191_a);

    private static final double CLIMB_SPEED = 1.0D;
    /**
     * Passed to EntityAIClimbToTarget, so the climb task starts at a gap of 2.0 and stops once the
     * gap falls below 1.0.
     */
    private static final double CLIMB_MIN_VERTICAL_DELTA = 2.0D;

    private final RuntimeConfigService runtimeConfig;

    public EntityZombieOcelot(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        this.runtimeConfig = runtimeConfig;
        this.func_70105_a(0.6F, 0.7F);
        this.applySize();
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // The leap and climb tasks are both added with the value 1.
        this.field_70714_bg.func_75776_a(1, new EntityAILeapAtTarget(this, 0.4F));
        this.field_70714_bg.func_75776_a(1, new EntityAIClimbToTarget(this, CLIMB_SPEED, CLIMB_MIN_VERTICAL_DELTA));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(OCELOT_SKIN, 0);
        this.field_70180_af.func_187214_a(CLIMBING, (byte) 0);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            // Only the server writes the flag, taking it from field_70123_F; clients read the
            // synced value through func_70617_f_.
            this.setBesideClimbableBlock(this.field_70123_F);
        }
    }

    @Override
    public boolean func_70617_f_() {
        return this.isBesideClimbableBlock();
    }

    public boolean isBesideClimbableBlock() {
        return (this.field_70180_af.func_187225_a(CLIMBING) & 1) != 0;
    }

    public void setBesideClimbableBlock(boolean climbing) {
        byte flags = this.field_70180_af.func_187225_a(CLIMBING);
        if (climbing) {
            // Setting ORs in 1 and clearing ANDs with ~1, so 0b10 becomes 0b11 and then goes back
            // to 0b10.
            flags = (byte) (flags | 1);
        } else {
            flags = (byte) (flags & ~1);
        }
        this.field_70180_af.func_187227_b(CLIMBING, flags);
    }

    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_OCELOT;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    @Nullable
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        IEntityLivingData data = super.func_180482_a(difficulty, livingdata);
        // The effect roll runs after the base spawn setup, and the base result is passed on
        // unchanged.
        this.rollSpawnEffect();
        return data;
    }

    private void rollSpawnEffect() {
        List<WeightedEffectSpec> effects = this.runtimeConfig.get().getOcelotSpawnEffects();
        double chance = this.runtimeConfig.get().getOcelot().getSpawnEffectChance();
        // nextFloat is below 1, so a chance of 1 or more always passes, 0.25 passes about a
        // quarter of the time, and 0 or less never does; an empty effect list also ends the roll.
        if (chance <= 0 || effects.isEmpty() || this.field_70146_Z.nextFloat() >= chance) {
            return;
        }

        int totalWeight = 0;
        for (WeightedEffectSpec effect : effects) {
            totalWeight += effect.getWeight();
        }
        // A total of zero or less would make nextInt throw, so the roll stops here.
        if (totalWeight <= 0) {
            return;
        }

        int roll = this.field_70146_Z.nextInt(totalWeight);
        int accumulated = 0;
        // Cumulative pick: with weights 3 and 1 the total is 4, rolls 0 to 2 pick the first
        // effect, and roll 3 picks the second.
        for (WeightedEffectSpec effect : effects) {
            accumulated += effect.getWeight();
            if (roll < accumulated) {
                Potion potion = Potion.field_188414_b.func_82594_a(effect.getPotionId());
                // An id with no registered potion applies nothing, and no other effect is tried
                // after it.
                if (potion != null) {
                    // The duration Integer.MAX_VALUE is the longest an int allows.
                    this.func_70690_d(new PotionEffect(potion, Integer.MAX_VALUE, effect.getAmplifier()));
                }
                return;
            }
        }
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184639_G() {
        return null;
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187642_Q;
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184615_bR() {
        return SoundEvents.field_187639_P;
    }

    @Override
    protected void func_180429_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.Block blockIn) {
        // No footstep sound for zombie version
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        // Takes no fall damage
    }

    public void setTamedData(boolean wasTamed, UUID ownerUUID, int skin) {
        super.setTamedData(wasTamed, ownerUUID);
        this.field_70180_af.func_187227_b(OCELOT_SKIN, skin);
    }

    public int getOcelotSkin() {
        return this.field_70180_af.func_187225_a(OCELOT_SKIN);
    }

    @Override
    protected void copyTameDataFromOriginal(EntityLivingBase original) {
        if (original instanceof EntityOcelot) {
            EntityOcelot ocelot = (EntityOcelot) original;
            // Only an EntityOcelot original passes on its tamed flag, owner id and skin; any other
            // original leaves the defaults.
            this.setTamedData(ocelot.func_70909_n(), ocelot.func_184753_b(), ocelot.func_70913_u());
        }
    }

    @Override
    protected EntityLiving createCuredEntity() {
        EntityOcelot ocelot = new EntityOcelot(this.field_70170_p);
        this.restoreTameData(ocelot);
        // The skin is copied back only for a tamed ocelot with a known owner; otherwise
        // func_70912_b is not called.
        if (this.wasTamed() && this.getOwnerUUID() != null) {
            ocelot.func_70912_b(this.getOcelotSkin());
        }
        return ocelot;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("OcelotSkin", this.getOcelotSkin());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A missing key leaves the skin at its registered default of 0.
        if (compound.func_74764_b("OcelotSkin")) {
            this.field_70180_af.func_187227_b(OCELOT_SKIN, compound.func_74762_e("OcelotSkin"));
        }
    }
}
