/*
 * Defines a zombified ocelot that leaps at targets, climbs walls and ignores falls. Climbing
 * relies on a synced flag: the server sets it each tick from horizontal collision, and
 * func_70617_f_ reports it, so EntityAIClimbToTarget pressing straight at a higher target makes
 * the ocelot climb whatever it runs into. On spawn it may get one permanent potion effect chosen
 * by weight from config. Tame state and skin copied from an original ocelot are kept, saved to NBT
 * and handed to the ocelot made on cure.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.ocelot;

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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieTameable;

public class EntityZombieOcelot extends EntityZombieTameable {

    private static final DataParameter<Integer> OCELOT_SKIN = EntityDataManager.func_187226_a(EntityZombieOcelot.class, DataSerializers.field_187192_b);
    /**
     * Byte of flags; only bit 0 is used, meaning the ocelot is pressed sideways against a block.
     */
    private static final DataParameter<Byte> CLIMBING = EntityDataManager.func_187226_a(EntityZombieOcelot.class, DataSerializers.field_187191_a);

    private static final double CLIMB_SPEED = 1.0D;
    /**
     * Climbing starts once the target is 2 blocks higher.
     */
    private static final double CLIMB_MIN_VERTICAL_DELTA = 2.0D;

    public EntityZombieOcelot(World worldIn) {
        super(worldIn);
        func_70105_a(0.6F, 0.7F);
        applySize();
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Custom goals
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
            // Set on the server from horizontal collision and synced, so the climb check in
            // func_70617_f_ sees the same value on the client.
            this.setBesideClimbableBlock(this.field_70123_F);
        }
    }

    @Override
    public boolean func_70617_f_() {
        // Counts as on a ladder whenever the synced flag is set, so any block touched sideways can
        // be climbed.
        return this.isBesideClimbableBlock();
    }

    public boolean isBesideClimbableBlock() {
        return (this.field_70180_af.func_187225_a(CLIMBING).byteValue() & 1) != 0;
    }

    public void setBesideClimbableBlock(boolean value) {
        byte flags = this.field_70180_af.func_187225_a(CLIMBING).byteValue();
        if (value) {
            flags = (byte) (flags | 1);
        } else {
            // -2 has every bit set except bit 0, so this clears the climb bit and keeps the
            // others.
            flags = (byte) (flags & -2);
        }
        this.field_70180_af.func_187227_b(CLIMBING, Byte.valueOf(flags));
    }

    @Override
    protected ModConfig.StatsConfig getStatsConfig() { return ModConfig.ZOMBIE_OCELOT.stats; }

    @Nullable
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        IEntityLivingData data = super.func_180482_a(difficulty, livingdata);
        rollSpawnEffect();
        return data;
    }

    private void rollSpawnEffect() {
        ModConfig.ZombieOcelot cfg = ModConfig.ZOMBIE_OCELOT;
        // Example: a chance of 0.25 passes when nextFloat is below 0.25; a chance of 0 or less, or
        // an empty list, gives no effect.
        if (cfg.spawnEffectChance <= 0) return;
        if (cfg.spawnEffects == null || cfg.spawnEffects.length == 0) return;
        if (this.field_70146_Z.nextFloat() >= cfg.spawnEffectChance) return;

        // Entries are "id;amplifier;weight". Negative weights count as 0, and an entry with a
        // non-numeric amplifier or weight counts for nothing.
        int totalWeight = 0;
        for (String entry : cfg.spawnEffects) {
            String[] parts = entry.split(";");
            if (parts.length < 3) continue;
            try { Integer.parseInt(parts[1].trim()); totalWeight += Math.max(0, Integer.parseInt(parts[2].trim())); }
            catch (NumberFormatException ignored) {}
        }
        if (totalWeight <= 0) return;

        // Example: entries with weights 3 and 1 give a total of 4; rolls 0 to 2 pick the first and
        // roll 3 picks the second. The second pass has to count exactly the weights the first pass
        // counted so the running total lines up with the roll.
        int roll = this.field_70146_Z.nextInt(totalWeight);
        int accumulated = 0;
        for (String entry : cfg.spawnEffects) {
            String[] parts = entry.split(";");
            if (parts.length < 3) continue;
            try {
                int weight = Math.max(0, Integer.parseInt(parts[2].trim()));
                if (weight <= 0) continue;
                // A non-numeric amplifier skips the entry here, before its weight counts, as in
                // the first pass.
                int amp = Integer.parseInt(parts[1].trim());
                accumulated += weight;
                if (roll < accumulated) {
                    Potion eff = Potion.field_188414_b.func_82594_a(new ResourceLocation(parts[0].trim()));
                    // An unknown id on the chosen entry ends the roll with no effect; no other
                    // entry is tried.
                    if (eff == null) return;
                    // A duration of Integer.MAX_VALUE ticks makes the effect effectively
                    // permanent.
                    this.func_70690_d(new PotionEffect(eff, Integer.MAX_VALUE, amp));
                    return;
                }
            } catch (NumberFormatException ignored) {}
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        // No ambient sound.
        return null;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187642_Q;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187639_P;
    }

    /**
     * Empty step-sound callback, so footsteps are silent.
     */
    @Override
    protected void func_180429_a(BlockPos pos, Block blockIn) {}

    /**
     * Empty fall callback, so landing after a fall does nothing here, fall damage included.
     */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {}

    /**
     * Sets tame state through the parent, then stores the skin in the synced parameter.
     */
    public void setTamedData(boolean tamed, UUID owner, int ocelotSkin) {
        super.setTamedData(tamed, owner);
        this.field_70180_af.func_187227_b(OCELOT_SKIN, ocelotSkin);
    }

    public int getOcelotSkin() {
        return this.field_70180_af.func_187225_a(OCELOT_SKIN).intValue();
    }

    @Override
    protected void copyTameDataFromOriginal(EntityLivingBase original) {
        if (original instanceof EntityOcelot) {
            EntityOcelot ocelot = (EntityOcelot) original;
            // Only an EntityOcelot original supplies tame flag, owner id and skin; any other
            // original leaves the defaults.
            this.setTamedData(ocelot.func_70909_n(), ocelot.func_184753_b(), ocelot.func_70913_u());
        }
    }

    @Override
    protected EntityLiving createCuredEntity() {
        EntityOcelot ocelot = new EntityOcelot(this.field_70170_p);
        restoreTameData(ocelot);
        // The skin is applied only when wasTamed() is true and an owner id is set; otherwise the
        // cured ocelot keeps its own default skin.
        if (wasTamed() && getOwnerUUID() != null) {
            ocelot.func_70912_b(getOcelotSkin());
        }
        return ocelot;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("OcelotSkin", getOcelotSkin());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Overwritten only when the key is present, so data without it keeps the current skin.
        if (compound.func_74764_b("OcelotSkin")) {
            this.field_70180_af.func_187227_b(OCELOT_SKIN, compound.func_74762_e("OcelotSkin"));
        }
    }
}
