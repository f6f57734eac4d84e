/*
 * Gives water-dwelling zombie mobs their shared combat, spawning, sizing, swimming and curing
 * behavior on top of EntityWaterMob. Each subclass supplies only a stats config and the entity it
 * becomes when cured. Two synced flags, CONVERTING and IS_CHILD, get their defaults in
 * func_70088_a. CONVERTING belongs to a CuringHelper built on first use, which handles
 * interaction, the conversion update and NBT, while IS_CHILD is set through setChild, which
 * rescales from the stored adult size. Attributes, experience and drops all come from
 * getStatsConfig, and spawning combines a difficulty check, a randomized light test and a
 * free-space check.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.identity;

import javax.annotation.Nullable;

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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.combat.task.EntityAIFixedReachLivingMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.zombie.curing.CuringHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.loot.LootHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.reinforcement.ZombieReinforcementHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.reinforcement.task.EntityAICallForHelp;
import ru.milelio.mc.ooundeadexpansion.zombie.stats.StatsHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.sunlight.SunBurnHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetTaskHelper;

/**
 * Shared logic for aquatic zombie mobs.
 *
 * <p>Covers goals, stats, curing, sunlight burning, baby size
 * and movement in water.</p>
 */
public abstract class EntityAquaticZombie extends EntityWaterMob implements IZombieAnimal, IMob {
    /**
     * Synced flag handed to CuringHelper in getCuringHelper; its default of false is set in
     * func_70088_a.
     */
    private static final DataParameter<Boolean> CONVERTING =
            EntityDataManager.func_187226_a(EntityAquaticZombie.class, DataSerializers.field_187198_h);
    /**
     * Synced baby flag read by func_70631_g_; setChild writes it together with the size change.
     */
    private static final DataParameter<Boolean> IS_CHILD =
            EntityDataManager.func_187226_a(EntityAquaticZombie.class, DataSerializers.field_187198_h);

    /**
     * Returned by func_184647_J; the super drop path in func_184610_a runs only when
     * LootHelper.dropOrFallback returns false.
     */
    private static final ResourceLocation LOOT_TABLE =
            new ResourceLocation("minecraft", "entities/zombie");

    /**
     * Not created in the constructor; built on first use by getCuringHelper, so always reach it
     * through that method.
     */
    private CuringHelper curingHelper;

    /**
     * Adult size and baby factor are kept so setChild can switch both ways: with width 0.8, height
     * 1.0 and childScale 0.5 a baby is 0.4 by 0.5, and setChild(false) gives back 0.8 by 1.0.
     */
    private final float adultWidth;
    private final float adultHeight;
    private final float childScale;

    /**
     * Defaults the baby factor to 0.5, half the adult width and height.
     */
    protected EntityAquaticZombie(World worldIn, float width, float height) {
        this(worldIn, width, height, 0.5f);
    }

    protected EntityAquaticZombie(World worldIn, float width, float height, float childScale) {
        super(worldIn);
        this.adultWidth = width;
        this.adultHeight = height;
        this.childScale = childScale;

        // Starts at adult size; the baby size comes later through setChild, either at spawn setup
        // or from NBT.
        this.func_70105_a(width, height);
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    /**
     * Source of attributes, experience and the drop list, called from func_110147_ax, func_70693_a
     * and func_184610_a.
     */
    protected abstract ModConfig.StatsConfig getStatsConfig();

    /**
     * Passed as the factory to CuringHelper.updateConversion from func_70071_h_.
     */
    protected abstract EntityLiving createCuredEntity();

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both flags start false here, before func_70631_g_, setChild or the CuringHelper read
        // them.
        this.field_70180_af.func_187214_a(CONVERTING, false);
        this.field_70180_af.func_187214_a(IS_CHILD, false);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(1, new EntityAIFixedReachLivingMeleeAttack(this, 1.0D, true, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));

        // Target tasks: call-for-help at priority 1, then whatever TargetTaskHelper adds for the
        // classes from InfectionRegistry.targetClasses(), with InfectionRules::isInfectionResult
        // passed along.
        this.field_70715_bh.func_75776_a(1, new EntityAICallForHelp(this));

        TargetTaskHelper.addLivingTargets(this, InfectionRegistry.targetClasses(), InfectionRules::isInfectionResult);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // The field_111264_e attribute is registered before StatsHelper.applyStats runs, and
        // func_70652_k later reads its value as the base hit damage.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        StatsHelper.applyStats(this, getStatsConfig(), true);
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return getStatsConfig().experienceDropped;
    }

    @Nullable
    @Override
    protected ResourceLocation func_184647_J() {
        return LOOT_TABLE;
    }

    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        // Config drops come first; only when dropOrFallback reports false does the super path run.
        if (!LootHelper.dropOrFallback(this, getStatsConfig().dropList, lootingModifier)) {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
        }
    }

    /**
     * Checks run left to right and stop at the first false, so the randomized light test runs only
     * off PEACEFUL and the space checks only after it passes; func_184144_a must find nothing in
     * the bounding box and func_70058_J must accept it.
     */
    protected boolean canSpawnInWaterHere() {
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL
                && isValidLightLevel()
                && this.field_70170_p.func_184144_a(this, this.func_174813_aQ()).isEmpty()
                && this.func_70058_J();
    }

    @Override
    public boolean func_70058_J() {
        // Replaces the base check with func_72917_a on the current bounding box alone.
        return this.field_70170_p.func_72917_a(this.func_174813_aQ(), this);
    }

    protected boolean isValidLightLevel() {
        // Block at the entity's x and z and the bottom of its bounding box.
        BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);

        // Random sky light gate: with sky light 15 the nextInt(32) roll (0 to 31) must be at least
        // 15, so 17 of 32 tries pass; sky light 0 always passes.
        if (this.field_70170_p.func_175642_b(EnumSkyBlock.SKY, pos) > this.field_70146_Z.nextInt(32)) {
            return false;
        }

        int light = this.field_70170_p.func_175671_l(pos);
        // When func_72911_I is true the reading is redone with the func_175657_ab value set to 10,
        // then the saved value is put back at once so the world is left as it was.
        if (this.field_70170_p.func_72911_I()) {
            int skylight = this.field_70170_p.func_175657_ab();
            this.field_70170_p.func_175692_b(10);
            light = this.field_70170_p.func_175671_l(pos);
            this.field_70170_p.func_175692_b(skylight);
        }
        // Final roll from nextInt(8) is 0 to 7: light 0 always passes, light 7 passes one time in
        // eight, light 8 or more never passes.
        return light <= this.field_70146_Z.nextInt(8);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Reinforcements are tried only when super accepted the damage.
        boolean result = super.func_70097_a(source, amount);
        if (result) {
            ZombieReinforcementHelper.trySummon(this, source);
        }
        return result;
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        // Base damage is the attribute registered in func_110147_ax; for living targets the held
        // item's enchantment bonus against the target's creature attribute is added, and knockback
        // comes from this entity's enchantments.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int knockback = 0;

        if (entityIn instanceof EntityLivingBase) {
            EntityLivingBase target = (EntityLivingBase) entityIn;
            damage += net.minecraft.enchantment.EnchantmentHelper.func_152377_a(this.func_184614_ca(),
                    target.func_70668_bt());
            knockback += net.minecraft.enchantment.EnchantmentHelper.func_77501_a(this);
        }

        // Everything below runs only if the target accepted the hit.
        boolean hit = entityIn.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(this), damage);
        if (hit) {
            // Knockback strength is half the level, pushed along the yaw (0.017453292 turns
            // degrees into radians), and this entity's own x and z motion is then cut to 60%.
            if (knockback > 0 && entityIn instanceof EntityLivingBase) {
                ((EntityLivingBase) entityIn).func_70653_a(this, knockback * 0.5F,
                        net.minecraft.util.math.MathHelper.func_76126_a(this.field_70177_z * 0.017453292F),
                        -net.minecraft.util.math.MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }
            // Fire time passed is 4 per level, so level 2 gives 8.
            int fireAspect = net.minecraft.enchantment.EnchantmentHelper.func_90036_a(this);
            if (fireAspect > 0) {
                entityIn.func_70015_d(fireAspect * 4);
            }
            // Only players go through the shield check in disableShield.
            if (entityIn instanceof EntityPlayer) {
                disableShield((EntityPlayer) entityIn);
            }
            this.func_174815_a(this, entityIn);
        }
        return hit;
    }

    /**
     * Needs an ItemAxe in this entity's held stack and the player's active item to be
     * Items.field_185159_cQ; the active item is read only when func_184587_cr is true, else an
     * empty stack makes the check fail.
     */
    private void disableShield(EntityPlayer player) {
        ItemStack weapon = this.func_184614_ca();
        ItemStack shield = player.func_184587_cr()
                ? player.func_184607_cu()
                : ItemStack.field_190927_a;
        if (!weapon.func_190926_b() && !shield.func_190926_b()
                && weapon.func_77973_b() instanceof ItemAxe
                && shield.func_77973_b() == Items.field_185159_cQ) {
            // Chance is 0.25 plus 0.05 per func_185293_e level, so level 3 gives 0.40; on success
            // that item gets a 100 cooldown and event byte 30 is sent for the player.
            float chance = 0.25F + net.minecraft.enchantment.EnchantmentHelper.func_185293_e(this) * 0.05F;
            if (this.field_70146_Z.nextFloat() < chance) {
                player.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
                this.field_70170_p.func_72960_a(player, (byte) 30);
            }
        }
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    @Override
    public boolean func_70648_aU() {
        return true;
    }

    @Override
    public boolean func_184205_a(Entity entityIn, boolean force) {
        // Refuses every entity, whatever force is.
        return false;
    }

    @Override
    public boolean func_96092_aw() {
        return false;
    }

    @Override
    public float func_70047_e() {
        // Scales field_70131_O by 0.6, so 1.0 gives 0.6.
        return this.field_70131_O * 0.6F;
    }

    @Nullable
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        livingdata = super.func_180482_a(difficulty, livingdata);
        // Each spawn setup has a 5% roll to make a baby, skipped when canBecomeChild returns
        // false.
        if (canBecomeChild() && this.field_70170_p.field_73012_v.nextFloat() < 0.05F) {
            setChild(true);
        }
        return livingdata;
    }

    /**
     * Hook for subclasses that must never spawn as babies.
     */
    protected boolean canBecomeChild() {
        return true;
    }

    @Override
    public boolean func_70631_g_() {
        return this.field_70180_af.func_187225_a(IS_CHILD);
    }

    /**
     * Flag and size change happen together, so use this instead of writing IS_CHILD directly.
     */
    public void setChild(boolean child) {
        this.field_70180_af.func_187227_b(IS_CHILD, child);
        if (child) {
            this.func_70105_a(this.adultWidth * this.childScale, this.adultHeight * this.childScale);
        } else {
            this.func_70105_a(this.adultWidth, this.adultHeight);
        }
    }

    /** A client gets the synced child flag without setChild, so it resizes here, as the vanilla zombie does. */
    @Override
    public void func_184206_a(DataParameter<?> key) {
        if (IS_CHILD.equals(key)) {
            setChild(func_70631_g_());
        }
        super.func_184206_a(key);
    }

    @Override
    public void func_191986_a(float strafe, float vertical, float forward) {
        // Custom movement runs only when both func_70613_aW and func_70090_H are true; otherwise
        // the base travel runs.
        if (this.func_70613_aW() && this.func_70090_H()) {
            // Input is applied with factor 0.1, the motion is moved, then damped to 80%
            // horizontally and 90% vertically per call, so a horizontal speed of 1.0 with no input
            // falls to 0.8, then 0.64.
            this.func_191958_b(strafe, vertical, forward, 0.1F);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.9D;
            this.field_70179_y *= 0.8D;
        } else {
            super.func_191986_a(strafe, vertical, forward);
        }
    }

    @Override
    public void func_70636_d() {
        // On the server at PEACEFUL the entity removes itself and returns before any other update.
        if (!this.field_70170_p.field_72995_K
                && this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
            this.func_70106_y();
            return;
        }

        if (!this.func_70090_H()) {
            // Runs only when func_70090_H is false, and before the super update.
            SunBurnHelper.tick(this);
        }

        super.func_70636_d();

        // Checked again after super instead of reusing the first result, so it reflects the state
        // after super ran.
        if (!this.func_70090_H()) {
            this.func_70050_g(300);
        }
    }

    @Override
    public boolean isConverting() {
        // isConverting, interaction, the conversion update and NBT all use one CuringHelper, so
        // its state is shared among them.
        return getCuringHelper().isConverting();
    }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return getCuringHelper().tryInteract(player, hand);
    }

    @Override
    public void func_70071_h_() {
        // Conversion advances before the super update, with createCuredEntity as the factory.
        getCuringHelper().updateConversion(this::createCuredEntity);
        super.func_70071_h_();
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        getCuringHelper().writeNBT(compound);
        compound.func_74757_a("IsBaby", this.func_70631_g_());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        getCuringHelper().readNBT(compound);
        // Goes through setChild so a loaded baby also gets the smaller size; a missing IsBaby
        // reads as false, giving adult size.
        setChild(compound.func_74767_n("IsBaby"));
    }

    private CuringHelper getCuringHelper() {
        // Binds the helper to this entity and the CONVERTING key once; every later call gets the
        // same instance.
        if (this.curingHelper == null) {
            this.curingHelper = new CuringHelper(this, CONVERTING);
        }
        return this.curingHelper;
    }
}
