/*
 * Zombie llama that spits EntityZombieLlamaSpit projectiles and, when the runtime config allows
 * melee, trades its spit task for a melee task while its target is close. The server-side living
 * update picks the mode each tick. switchToMelee and switchToRanged keep only one of the two
 * attack tasks registered at a time, and meleeMode records which one it is. A variant from 0 to 3
 * is rolled, synced, saved as "Variant" and given to the EntityLlama created on cure.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.llama;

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

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

/**
 * Zombie version of Llama.
 * Supports both ranged spit attack and melee attack.
 */
public class EntityZombieLlama extends EntityZombieAnimal implements IRangedAttackMob {

    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(1.37, 0.30F);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.52875, 0.15F);

    /**
     * Synced integer for the variant, registered with 0 in func_70088_a, so it reads 0 until
     * setVariant runs in the constructor.
     */
    private static final DataParameter<Integer> VARIANT =
            EntityDataManager.func_187226_a(EntityZombieLlama.class, DataSerializers.field_187192_b);

    /**
     * Compared with distSq from func_70068_e: a distSq of 25 enters melee, 49 returns to ranged,
     * and exactly 36 counts as close.
     */
    private static final double MELEE_SWITCH_RANGE_SQ = 36.0D;

    /**
     * Both attack tasks are built once in func_184651_r and then moved in and out of
     * field_70714_bg rather than rebuilt; meleeMode is true only while aiMelee is the registered
     * one.
     */
    private EntityAIBase aiRanged;
    private EntityAIBase aiMelee;
    private boolean meleeMode;

    public EntityZombieLlama(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        this.func_70105_a(0.9F, 1.87F);
        this.applySize();
        this.setVariant(this.field_70146_Z.nextInt(4));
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
        // The variant is rolled again before the super call, so the base spawn logic runs with the
        // new variant already stored.
        this.setVariant(this.field_70146_Z.nextInt(4));
        return super.func_180482_a(difficulty, livingdata);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.aiRanged = new EntityAIAttackRanged(this, 1.25D, 40, 20.0F);
        this.aiMelee = new EntityAIAttackMelee(this, 1.2D, true);
        // Only the ranged task is registered at first, which matches meleeMode starting false;
        // aiMelee waits for switchToMelee.
        this.field_70714_bg.func_75776_a(1, this.aiRanged);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K) {
            EntityLivingBase target = this.func_70638_az();
            // With no target the llama always falls back to ranged, so it meets the next target
            // with spit first.
            if (target == null) {
                if (this.meleeMode) {
                    this.switchToRanged();
                }
            } else if (this.getRuntimeConfigService().get().getLlama().isMeleeEnabled()) {
                double distSq = this.func_70068_e(target);
                if (!this.meleeMode && distSq <= MELEE_SWITCH_RANGE_SQ) {
                    this.switchToMelee();
                } else if (this.meleeMode && distSq > MELEE_SWITCH_RANGE_SQ) {
                    this.switchToRanged();
                }
            }
        }
    }

    private void switchToMelee() {
        // The ranged task is removed before the melee task is added under the same value 1, so
        // both tasks are never registered together.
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
    protected MobType getMobType() {
        return MobType.ZOMBIE_LLAMA;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
        // The owner set here lets the spit skip hits on this llama and attribute its damage to it.
        EntityZombieLlamaSpit spit = new EntityZombieLlamaSpit(this.field_70170_p, this.getRuntimeConfigService());
        spit.setSpitOwner(this);
        // The spit starts ahead of the body by half of width plus one (0.95 at a width of 0.9) and
        // 0.1 below eye height; 0.017453292 turns the body yaw from degrees into radians.
        spit.func_70107_b(this.field_70165_t - (this.field_70130_N + 1.0F) * 0.5D * MathHelper.func_76126_a(this.field_70761_aq * 0.017453292F), this.field_70163_u + this.func_70047_e() - 0.1D, this.field_70161_v + (this.field_70130_N + 1.0F) * 0.5D * MathHelper.func_76134_b(this.field_70761_aq * 0.017453292F));
        double deltaX = target.field_70165_t - this.field_70165_t;
        // The spit aims at one third of the target's height above the bottom of its bounding box,
        // measured from the spit's own height.
        double deltaY = target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F - spit.field_70163_u;
        double deltaZ = target.field_70161_v - this.field_70161_v;
        // Upward aim grows with horizontal distance to arc the shot: a deltaX of 6 and a deltaZ of
        // 8 give a distance of 10 and a lift of 2.0.
        float aimLift = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) * 0.2F;
        spit.func_70186_c(deltaX, deltaY + aimLift, deltaZ, 1.5F, 10.0F);
        this.func_184185_a(SoundEvents.field_191255_dF, 1.0F, 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F);
        this.field_70170_p.func_72838_d(spit);
    }

    @Override
    public void func_184724_a(boolean swingingArms) {
        // No swing animation for zombie version
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184639_G() {
        return SoundEvents.field_191260_dz;
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_191254_dE;
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184615_bR() {
        return SoundEvents.field_191252_dC;
    }

    protected net.minecraft.util.SoundEvent func_190731_di() {
        return SoundEvents.field_191256_dG;
    }

    @Override
    protected EntityLiving createCuredEntity() {
        EntityLlama llama = new EntityLlama(this.field_70170_p);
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
        // The key is read only when it exists, so data saved without it keeps the randomly rolled
        // variant.
        if (compound.func_74764_b("Variant")) {
            this.setVariant(compound.func_74762_e("Variant"));
        }
    }
}
