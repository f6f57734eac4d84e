/*
 * Defines a zombified llama that spits projectiles at its target from range and, when config
 * allows, swaps its ranged attack goal for a melee goal once the target is within six blocks. A
 * synced variant number is rolled at creation and again on spawn, saved to NBT, and passed to the
 * llama made on cure. Mode switching runs every server tick in func_70636_d. It removes one attack
 * goal and adds the other at the same priority, and meleeMode records which of the two is
 * currently in the task list.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.llama;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

public class EntityZombieLlama extends EntityZombieAnimal implements IRangedAttackMob {

    /**
     * Synced int so the client sees the same variant; it is registered with default 0 in
     * func_70088_a, which runs during the super constructor before the constructor body sets a
     * random value.
     */
    private static final DataParameter<Integer> VARIANT =
            EntityDataManager.func_187226_a(EntityZombieLlama.class, DataSerializers.field_187192_b);

    /**
     * Six blocks squared, compared against squared distance so no square root is needed.
     */
    private static final double MELEE_SWITCH_RANGE_SQ = 36.0D;

    /**
     * Both goals are built once in func_184651_r; only one is in the task list at a time, and
     * meleeMode says which.
     */
    private EntityAIBase aiRanged;
    private EntityAIBase aiMelee;
    private boolean meleeMode;

    public EntityZombieLlama(World worldIn) {
        super(worldIn);
        func_70105_a(0.9F, 1.87F);
        applySize();
        // Random variant 0 to 3; func_180482_a rolls again on spawn, and NBT loading overwrites it
        // when a saved value exists.
        setVariant(field_70146_Z.nextInt(4));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(VARIANT, 0);
    }

    public int getVariant() {
        return this.field_70180_af.func_187225_a(VARIANT);
    }

    public void setVariant(int variant) {
        this.field_70180_af.func_187227_b(VARIANT, variant);
    }

    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata) {
        setVariant(field_70146_Z.nextInt(4));
        return super.func_180482_a(difficulty, livingdata);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Ranged mode
        this.aiRanged = new EntityAIAttackRanged(this, 1.25D, 40, 20.0F);
        // Melee mode
        this.aiMelee = new EntityAIAttackMelee(this, 1.2D, true);
        // Only the ranged goal starts registered, so a new or reloaded llama begins in ranged
        // mode, matching meleeMode's default of false.
        this.field_70714_bg.func_75776_a(1, this.aiRanged);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Goal swapping happens only on the server; the client returns here.
        if (field_70170_p.field_72995_K) return;

        EntityLivingBase target = this.func_70638_az();
        // With no target, the llama falls back to ranged so the next fight starts from range.
        if (target == null) {
            if (this.meleeMode) switchToRanged();
            return;
        }

        // With melee disabled in config, no switch to melee happens, though losing the target
        // above still resets to ranged.
        if (!ModConfig.ZOMBIE_LLAMA.meleeEnabled) return;

        double distSq = this.func_70068_e(target);
        // Example: a target 5 blocks away gives 25, at most 36, so melee; at 7 blocks, 49 exceeds
        // 36 and a llama in melee mode returns to ranged. The meleeMode checks stop the same swap
        // repeating every tick.
        if (!this.meleeMode && distSq <= MELEE_SWITCH_RANGE_SQ) {
            switchToMelee();
        } else if (this.meleeMode && distSq > MELEE_SWITCH_RANGE_SQ) {
            switchToRanged();
        }
    }

    private void switchToMelee() {
        // Removing before adding keeps the two attack goals from both sitting at priority 1.
        this.field_70714_bg.func_85156_a(this.aiRanged);
        this.field_70714_bg.func_75776_a(1, this.aiMelee);
        this.meleeMode = true;
    }

    private void switchToRanged() {
        this.field_70714_bg.func_85156_a(this.aiMelee);
        this.field_70714_bg.func_75776_a(1, this.aiRanged);
        this.meleeMode = false;
    }

    @Override
    protected ModConfig.StatsConfig getStatsConfig() { return ModConfig.ZOMBIE_LLAMA.stats; }

    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
        EntityZombieLlamaSpit spit = new EntityZombieLlamaSpit(this.field_70170_p);
        spit.setSpitOwner(this);
        // Places the spit in front of the body, half of (width + 1) along the body yaw converted
        // from degrees to radians by 0.017453292, and just below eye height.
        spit.func_70107_b(this.field_70165_t - (this.field_70130_N + 1.0F) * 0.5D * MathHelper.func_76126_a(this.field_70761_aq * 0.017453292F), this.field_70163_u + this.func_70047_e() - 0.1D, this.field_70161_v + (this.field_70130_N + 1.0F) * 0.5D * MathHelper.func_76134_b(this.field_70761_aq * 0.017453292F));
        double dx = target.field_70165_t - this.field_70165_t;
        // Aims at one third of the target's height above the bottom of its bounding box.
        double dy = target.func_174813_aQ().field_72338_b + (target.field_70131_O / 3.0F) - spit.field_70163_u;
        double dz = target.field_70161_v - this.field_70161_v;
        // A fifth of the horizontal distance is added to the vertical aim to lift the arc; a
        // target 10 blocks away raises the aim by 2.
        float dist = MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F;
        // Speed 1.5 with inaccuracy 10; the pitch of the sound after it varies by up to 0.2 either
        // way.
        spit.func_70186_c(dx, dy + dist, dz, 1.5F, 10.0F);
        this.func_184185_a(SoundEvents.field_191255_dF, 1.0F, 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F);
        this.field_70170_p.func_72838_d(spit);
    }

    /**
     * No arm animation to drive, so the callback is empty.
     */
    @Override public void func_184724_a(boolean swingingArms) {}

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_191260_dz;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_191254_dE;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_191252_dC;
    }

    protected SoundEvent func_190731_di() {
        return SoundEvents.field_191256_dG;
    }

    @Override
    protected EntityLiving createCuredEntity() {
        EntityLlama llama = new EntityLlama(this.field_70170_p);
        // The cured llama keeps the same variant number.
        llama.func_190710_o(this.getVariant());
        return llama;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("Variant", this.getVariant());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Overwrites only when the key exists, so data without it keeps the variant rolled in the
        // constructor.
        if (compound.func_74764_b("Variant")) {
            setVariant(compound.func_74762_e("Variant"));
        }
    }
}
