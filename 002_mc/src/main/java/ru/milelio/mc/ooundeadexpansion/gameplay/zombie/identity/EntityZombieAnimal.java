/*
 * An abstract zombie base class that hands conversion, player interaction, experience, configured
 * loot and NBT to a ZombieBehavior it creates on first use. That behavior is tied to the synced
 * CONVERTING key and reads mob stats from the runtime config through a method reference.
 * Subclasses supply the cured entity, the mob type used for config lookup, and the adult and child
 * passenger anchors. Damage is passed to the superclass while vanilla reinforcement is suppressed.
 * A successful hit then triggers the optional ReinforcementBehavior that is injected through
 * ReinforcementCaller.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobStats;
import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.ZombieBlacklist;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.common.behavior.ZombieBehavior;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementBehavior;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task.EntityAIZombieHurtByTarget;

public abstract class EntityZombieAnimal extends EntityZombie implements InfectionResult,
        CurableEntity, ReinforcementCaller
{
    /**
     * Synced boolean key owned by this class and handed to ZombieBehavior, which keeps the
     * converting state in it.
     */
    private static final DataParameter<Boolean> CONVERTING = EntityDataManager.func_187226_a(
            EntityZombieAnimal.class, DataSerializers.field_187198_h);
    /**
     * Loot table returned by func_184647_J. It is only consulted when func_184610_a falls back to
     * the superclass.
     */
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("minecraft", "entities/zombie");

    /**
     * Declared without an initializer, so a value set by getBehavior during the superclass
     * constructor is not reset afterwards.
     */
    private ZombieBehavior behavior;
    /**
     * Stays null until setReinforcementBehavior is called; while null, damage triggers no custom
     * reinforcement.
     */
    private ReinforcementBehavior reinforcementBehavior;
    private RuntimeConfigService runtimeConfig;
    private ZombieBlacklist zombieBlacklist;

    public EntityZombieAnimal(World worldIn, RuntimeConfigService runtimeConfig)
    {
        super(worldIn);
        this.runtimeConfig = runtimeConfig;
        // The blacklist reads the same config service that supplies mob stats.
        this.zombieBlacklist = new ZombieBlacklist(runtimeConfig);
        this.func_98053_h(false);
        // Stats are applied before the next line, so what it reads already reflects the configured
        // stats.
        getBehavior().applyStats();
        this.func_70606_j(this.func_110138_aP());
    }

    /**
     * Builds the behavior on first use, so it also works when called from an override during the
     * superclass constructor. The stats supplier is a method reference, so the config is only read
     * when stats are actually needed.
     */
    protected ZombieBehavior getBehavior()
    {
        if (behavior == null)
        {
            behavior = new ZombieBehavior(this, CONVERTING, this::getMobStats);
        }
        return behavior;
    }

    /**
     * Always passes the adult scale 1 to the call that func_146071_k uses, whatever the child
     * state is.
     */
    protected void applySize()
    {
        func_146069_a(1f);
    }

    @Override
    public boolean func_70648_aU()
    {
        return true;
    }

    @Override
    public void func_146071_k(boolean child)
    {
        // A child gets half scale, for example 0.5 instead of 1.
        func_146069_a(child ? 0.5f : 1f);
    }

    @Override
    public float func_70047_e()
    {
        // Scales field_70131_O by 0.85; a value of 2.0 gives 1.7.
        return field_70131_O * 0.85f;
    }

    /**
     * Passed to updateConversion on every tick; it produces the entity that replaces this one when
     * conversion finishes.
     */
    protected abstract EntityLiving createCuredEntity();

    /**
     * Returns the concrete mob type for runtime-config lookup.
     */
    protected abstract MobType getMobType();

    protected final MobStats getMobStats()
    {
        // Looks the stats up again on each call instead of caching them, keyed by the subclass's
        // getMobType.
        return runtimeConfig.get().getMobStats(getMobType());
    }

    protected final RuntimeConfigService getRuntimeConfigService()
    {
        return runtimeConfig;
    }

    /**
     * Used as the exclusion predicate of the hurt-by-target task registered in func_175456_n.
     */
    protected final boolean isZombieBlacklisted(net.minecraft.entity.Entity entity)
    {
        return zombieBlacklist.contains(entity);
    }

    /**
     * Returns the experience points dropped when the mob is killed.
     * <p>
     * @param player The player killing the mob.
     * @return number of experience points.
     */
    @Override
    protected int func_70693_a(EntityPlayer player)
    {
        // The player argument is ignored; the amount comes only from the behavior's stats.
        return getBehavior().getExperiencePoints();
    }

    @Override
    protected void func_175456_n()
    {
        this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        // Priority 1 on the target task list. Entities that the blacklist contains are passed to
        // the task as a predicate.
        this.field_70715_bh.func_75776_a(1, new EntityAIZombieHurtByTarget(this, this::isZombieBlacklisted));
    }

    @Override
    protected void func_180481_a(DifficultyInstance difficulty)
    {
        // Vanilla zombie equipment roll is disabled.
    }

    /**
     * The superclass result is kept and returned; the two steps after it override what that call
     * set.
     */
    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        livingdata = super.func_180482_a(difficulty, livingdata);
        this.func_98053_h(false);

        if (this.func_184218_aH())
        {
            this.func_184210_p();
        }

        return livingdata;
    }

    @Override
    public boolean func_184205_a(net.minecraft.entity.Entity entityIn, boolean force)
    {
        // Riding is refused unless canStartRiding allows it, so the superclass is never called for
        // a refused mount.
        return canStartRiding(entityIn)
                ? super.func_184205_a(entityIn, force)
                : false;
    }

    /**
     * Returns whether the zombie can start riding the given entity.
     * Subclasses may override to permit mounting.
     */
    protected boolean canStartRiding(net.minecraft.entity.Entity entityIn)
    {
        return false;
    }

    @Override
    public void func_184232_k(net.minecraft.entity.Entity passenger)
    {
        super.func_184232_k(passenger);
        // The anchor is chosen by func_70631_g_: the child anchor when it is true, otherwise the
        // adult anchor.
        ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerPositionPolicy.updateMount(
                this,
                passenger,
                func_70631_g_() ? getChildPassengerAnchor() : getAdultPassengerAnchor());
    }

    /**
     * Passenger anchor for the adult zombie.
     */
    protected abstract ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor getAdultPassengerAnchor();

    /**
     * Passenger anchor for the baby zombie.
     */
    protected abstract ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor getChildPassengerAnchor();

    @Override
    protected boolean func_184228_n(net.minecraft.entity.Entity entityIn)
    {
        return false;
    }

    @Nullable
    @Override
    protected ResourceLocation func_184647_J()
    {
        return LOOT_TABLE;
    }

    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
    {
        // Configured loot takes priority; the superclass drop, which uses LOOT_TABLE, runs only
        // when the behavior reports that nothing configured was dropped.
        if (!getBehavior().dropConfiguredLoot(lootingModifier))
        {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Suppress vanilla zombie reinforcement around the super call
        // and restore it in finally.
        ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ZombieReinforcementHelper.AttributeSnapshot snapshot =
                ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ZombieReinforcementHelper.suppressVanilla(this);
        // The finally block restores the snapshot even if the superclass throws, so the suppressed
        // values never stay changed.
        boolean hurt;
        try
        {
            hurt = super.func_70097_a(source, amount);
        }
        finally
        {
            ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ZombieReinforcementHelper.restoreVanillaSuppression(snapshot);
        }

        // Custom reinforcement runs only after the superclass accepted the damage and a behavior
        // was injected.
        if (hurt && reinforcementBehavior != null)
        {
            reinforcementBehavior.trySummon(source);
        }
        return hurt;
    }

    @Override
    public void setReinforcementBehavior(ReinforcementBehavior value)
    {
        this.reinforcementBehavior = value;
    }

    @Override
    protected void func_70088_a()
    {
        // The superclass entries are registered first, then the behavior's; EntityZombieTameable
        // adds its own key after both.
        super.func_70088_a();
        getBehavior().registerData();
    }

    public boolean isConverting()
    {
        return getBehavior().isConverting();
    }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        return getBehavior().tryInteract(player, hand);
    }

    @Override
    public void func_70071_h_()
    {
        // Conversion progress is advanced before the superclass tick runs.
        getBehavior().updateConversion(this::createCuredEntity);
        super.func_70071_h_();
    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // Behavior state is appended to the same compound after the superclass data, and it is
        // read back in the same order.
        getBehavior().writeNBT(compound);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        getBehavior().readNBT(compound);
    }
}
