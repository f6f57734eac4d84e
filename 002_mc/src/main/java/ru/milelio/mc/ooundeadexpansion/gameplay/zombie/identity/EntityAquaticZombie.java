/*
 * Base class for water-dwelling undead mobs that fight in melee, call allies when hurt, burn out
 * of water and can be children or be cured. Most of the logic is delegated. ZombieBehavior handles
 * stats, loot, experience, the converting flag, interaction, conversion ticks and saving.
 * ChildStateBehavior owns the synced child flag and switches size between adult and childScale.
 * Subclasses supply the mob type that selects configured stats, the cured replacement and the
 * rider anchors.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobStats;
import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion.ZombieBlacklist;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat.task.EntityAIFixedReachLivingMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.common.behavior.ChildStateBehavior;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.common.behavior.ZombieBehavior;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementBehavior;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.task.EntityAICallForHelp;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerPositionPolicy;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.sunlight.SunBurnHelper;

public abstract class EntityAquaticZombie extends EntityWaterMob implements InfectionResult, CurableEntity, ReinforcementCaller, IMob {
    /**
     * Both keys are registered against this class, so every subclass shares them. CONVERTING goes
     * to ZombieBehavior and IS_CHILD goes to ChildStateBehavior.
     */
    private static final DataParameter<Boolean> CONVERTING = EntityDataManager.func_187226_a(EntityAquaticZombie.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> IS_CHILD = EntityDataManager.func_187226_a(EntityAquaticZombie.class, DataSerializers.field_187198_h);
    /**
     * This table is used only when the configured drop step in func_184610_a declines.
     */
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("minecraft", "entities/zombie");

    /**
     * These fields are left without initializers because getBehavior can fill behavior during the
     * superclass constructor. An explicit initializer would run afterwards and throw that instance
     * away.
     */
    private ZombieBehavior behavior;
    private ChildStateBehavior childState;
    private ReinforcementBehavior reinforcementBehavior;
    private RuntimeConfigService runtimeConfig;
    private ZombieBlacklist zombieBlacklist;
    /**
     * The adult dimensions and childScale are handed to ChildStateBehavior along with the size
     * setter.
     */
    private final float adultWidth;
    private final float adultHeight;
    private final float childScale;

    protected EntityAquaticZombie(World worldIn, RuntimeConfigService runtimeConfig, float width, float height) {
        // This constructor uses a child scale of 0.5.
        this(worldIn, runtimeConfig, width, height, 0.5F);
    }

    protected EntityAquaticZombie(World worldIn, RuntimeConfigService runtimeConfig, float width, float height, float childScale) {
        super(worldIn);
        // runtimeConfig has to be set before applyStats, because the behavior reads stats through
        // getMobStats. The damage attribute registered here is the one func_70652_k reads as base
        // damage. Water path nodes get a cost of 0.
        this.runtimeConfig = runtimeConfig;
        this.zombieBlacklist = new ZombieBlacklist(runtimeConfig);
        this.adultWidth = width;
        this.adultHeight = height;
        this.childScale = childScale;
        this.func_70105_a(width, height);
        this.func_184644_a(PathNodeType.WATER, 0.0F);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        getBehavior().applyStats();
        // Health is set to the maximum only after the configured stats are applied.
        this.func_70606_j(this.func_110138_aP());
    }

    protected abstract MobType getMobType();

    /**
     * The config is fetched again on every call, so each read sees the current settings.
     */
    protected final MobStats getMobStats() {
        return runtimeConfig.get().getMobStats(getMobType());
    }

    protected abstract EntityLiving createCuredEntity();

    /**
     * This runs from the superclass constructor, before this constructor's body, and the child
     * flag starts false.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        getBehavior().registerData();
        this.field_70180_af.func_187214_a(IS_CHILD, false);
    }

    protected void func_184651_r() {
        // Melee goes at priority 1, then watching players within 8, then idling. The call-for-help
        // task skips any entity the blacklist matches.
        this.field_70714_bg.func_75776_a(1, new EntityAIFixedReachLivingMeleeAttack(this, 1.0D, true, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAICallForHelp(this, this::isZombieBlacklisted));
    }

    protected int func_70693_a(EntityPlayer player) {
        return getBehavior().getExperiencePoints();
    }

    @Nullable
    protected ResourceLocation func_184647_J() {
        return LOOT_TABLE;
    }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        // When the configured drop reports true, the vanilla loot table is skipped.
        if (!getBehavior().dropConfiguredLoot(lootingModifier)) {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
        }
    }

    /**
     * A spawn here needs a non-peaceful world, a dark enough spot, an empty result for the
     * bounding-box query and func_70058_J to pass.
     */
    protected boolean canSpawnInWaterHere() {
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidLightLevel() && this.field_70170_p.func_184144_a(this, this.func_174813_aQ()).isEmpty() && this.func_70058_J();
    }

    public boolean func_70058_J() {
        return this.field_70170_p.func_72917_a(this.func_174813_aQ(), this);
    }

    /**
     * Two random rolls decide the result. If sky light exceeds nextInt(32), the check fails.
     * Otherwise the light must not exceed nextInt(8). For example, sky light 10 passes 22 of 32
     * rolls, and light 3 then passes 5 of 8.
     */
    protected boolean isValidLightLevel() {
        BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
        if (this.field_70170_p.func_175642_b(EnumSkyBlock.SKY, pos) > this.field_70146_Z.nextInt(32)) {
            return false;
        }
        int light = this.field_70170_p.func_175671_l(pos);
        // During thunderstorms the light is measured with a darker sky.
        if (this.field_70170_p.func_72911_I()) {
            // The sky value is saved, set to 10 for the reading and then put back, so the world is
            // left as it was.
            int skylight = this.field_70170_p.func_175657_ab();
            this.field_70170_p.func_175692_b(10);
            light = this.field_70170_p.func_175671_l(pos);
            this.field_70170_p.func_175692_b(skylight);
        }
        return light <= this.field_70146_Z.nextInt(8);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        boolean hurt = super.func_70097_a(source, amount);
        // Reinforcements are tried only when damage landed and a behavior was set through
        // setReinforcementBehavior.
        if (hurt && reinforcementBehavior != null) {
            reinforcementBehavior.trySummon(source);
        }
        return hurt;
    }

    @Override
    public void setReinforcementBehavior(ReinforcementBehavior value) {
        this.reinforcementBehavior = value;
    }

    public boolean func_70652_k(Entity entityIn) {
        // Damage is the attack attribute plus the enchantment bonus of the held item against the
        // target's creature attribute. Knockback comes from this mob's enchantments.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int knockback = 0;
        if (entityIn instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase) entityIn;
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), living.func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a(this);
        }
        boolean hit = entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit) {
            if (knockback > 0 && entityIn instanceof EntityLivingBase) {
                ((EntityLivingBase) entityIn).func_70653_a(this, knockback * 0.5F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }
            int fireAspect = EnchantmentHelper.func_90036_a(this);
            if (fireAspect > 0) {
                entityIn.func_70015_d(fireAspect * 4);
            }
            if (entityIn instanceof EntityPlayer) {
                this.disableShield((EntityPlayer) entityIn);
            }
            func_174815_a(this, entityIn);
        }
        return hit;
    }

    /**
     * This only fires when an axe is in the main hand and the player is actively holding up a
     * shield. The chance is 25% plus 5% per level from func_185293_e, so level 2 gives 35%. A
     * successful roll puts the shield on a 100-tick cooldown and sends status byte 30.
     */
    private void disableShield(EntityPlayer player) {
        ItemStack weapon = this.func_184614_ca();
        ItemStack active = player.func_184587_cr() ? player.func_184607_cu() : ItemStack.field_190927_a;
        if (!weapon.func_190926_b() && !active.func_190926_b() && weapon.func_77973_b() instanceof ItemAxe && active.func_77973_b() == Items.field_185159_cQ) {
            float chance = 0.25F + EnchantmentHelper.func_185293_e(this) * 0.05F;
            if (this.field_70146_Z.nextFloat() < chance) {
                player.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
                this.field_70170_p.func_72960_a(player, (byte) 30);
            }
        }
    }

    public boolean func_70648_aU() {
        return true;
    }

    public boolean func_184205_a(Entity entityIn, boolean force) {
        // Returns false whatever the arguments are.
        return false;
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    public boolean func_96092_aw() {
        return false;
    }

    public float func_70047_e() {
        // Taking 60% of the current height lets the eye position follow the child resize.
        return this.field_70131_O * 0.6F;
    }

    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        // The child state decides on spawn whether to become a child, given canBecomeChild.
        livingdata = super.func_180482_a(difficulty, livingdata);
        getChildState().initialize(canBecomeChild());
        return livingdata;
    }

    /**
     * Subclasses override this to rule out child spawns.
     */
    protected boolean canBecomeChild() {
        return true;
    }

    public boolean func_70631_g_() {
        return getChildState().isChild();
    }

    public void setChild(boolean child) {
        getChildState().setChild(child);
    }

    /** A client gets the synced child flag without setChild, so it resizes here, as the vanilla zombie does. */
    public void func_184206_a(DataParameter<?> key) {
        if (IS_CHILD.equals(key)) {
            setChild(func_70631_g_());
        }
        super.func_184206_a(key);
    }

    public void func_184232_k(Entity passenger) {
        super.func_184232_k(passenger);
        // The anchor is chosen each time the rider is positioned, so a resize during a ride
        // changes the offset.
        PassengerPositionPolicy.updateMount(this, passenger, func_70631_g_() ? getChildPassengerAnchor() : getAdultPassengerAnchor());
    }

    protected abstract PassengerAnchor getAdultPassengerAnchor();

    protected abstract PassengerAnchor getChildPassengerAnchor();

    public void func_191986_a(float strafe, float vertical, float forward) {
        // In water, and when func_70613_aW holds, movement uses 0.1 acceleration and damps motion
        // to 80% sideways and 90% vertically each tick. Otherwise the parent's movement runs.
        if (this.func_70613_aW() && this.func_70090_H()) {
            this.func_191958_b(strafe, vertical, forward, 0.1F);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.9D;
            this.field_70179_y *= 0.8D;
        } else {
            super.func_191986_a(strafe, vertical, forward);
        }
    }

    public void func_70636_d() {
        // On a peaceful world the server removes this mob. The sun check and the air reset run
        // only out of water, and the reset sets air back to 300 after the parent tick so it never
        // runs out on land.
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
            this.func_70106_y();
        } else {
            if (!this.func_70090_H()) {
                SunBurnHelper.tick(this);
            }
            super.func_70636_d();
            if (!this.func_70090_H()) {
                this.func_70050_g(300);
            }
        }
    }

    public boolean isConverting() {
        return getBehavior().isConverting();
    }

    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return getBehavior().tryInteract(player, hand);
    }

    public void func_70071_h_() {
        // The conversion advances before the parent tick. The parent tick still runs in the tick
        // that finishConversion removes this entity.
        getBehavior().updateConversion(this::createCuredEntity);
        super.func_70071_h_();
    }

    public void func_70014_b(NBTTagCompound compound) {
        // Both delegates write into the same compound as the parent's data, after it.
        super.func_70014_b(compound);
        getBehavior().writeNBT(compound);
        getChildState().writeNBT(compound);
    }

    public void func_70037_a(NBTTagCompound compound) {
        // Reading follows the same order as writing: the parent first, then behavior, then child
        // state.
        super.func_70037_a(compound);
        getBehavior().readNBT(compound);
        getChildState().readNBT(compound);
    }

    protected final ZombieBehavior getBehavior() {
        // The superclass constructor's data setup can reach this before this class's fields are
        // assigned. Stats are only read later, through the getMobStats supplier, once
        // runtimeConfig is set.
        if (behavior == null) {
            behavior = new ZombieBehavior(this, CONVERTING, this::getMobStats);
        }
        return behavior;
    }

    protected final boolean isZombieBlacklisted(Entity entity) {
        // The call-for-help task uses this as its filter. It relies on zombieBlacklist, which the
        // constructor assigns.
        return zombieBlacklist.contains(entity);
    }

    private ChildStateBehavior getChildState() {
        // Data setup registers IS_CHILD directly rather than through this getter. That keeps the
        // child state from being built inside the superclass constructor, where the size fields it
        // captures would still be zero.
        if (childState == null) {
            childState = new ChildStateBehavior(this, IS_CHILD, adultWidth, adultHeight, childScale, this::func_70105_a);
        }
        return childState;
    }
}
