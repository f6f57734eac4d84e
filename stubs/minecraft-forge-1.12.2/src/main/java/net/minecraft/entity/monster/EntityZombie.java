// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityZombie.
package net.minecraft.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeModContainer;

public class EntityZombie extends EntityMob {
    protected static final IAttribute SPAWN_REINFORCEMENTS_CHANCE =
            new RangedAttribute(null, "zombie.spawnReinforcements", 0.0D, 0.0D, 1.0D).func_111117_a("Spawn Reinforcements Chance");
    private static final DataParameter<Boolean> IS_CHILD = EntityDataManager.func_187226_a(EntityZombie.class, DataSerializers.field_187198_h);
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("minecraft", "entities/zombie");
    private float zombieWidth;
    private float zombieHeight;

    public EntityZombie(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(IS_CHILD, false);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.0D);
        func_110140_aT().func_111150_b(SPAWN_REINFORCEMENTS_CHANCE)
                .func_111128_a(field_70146_Z.nextDouble() * ForgeModContainer.zombieSummonBaseChance);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Plain melee here, unlike Minecraft, whose zombie attack task also raises the arms.
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        field_70714_bg.func_75776_a(7, new EntityAIWanderAvoidWater(this, 1.0D));
        field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        func_175456_n();
    }

    protected void func_175456_n() {
        field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, EntityPigZombie.class));
        // Only players are sought, unlike Minecraft, which also targets villagers and iron golems
        // at priority 3.
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    /** Stores the base size; only the first call applies it, later sizes come from multiplySize. */
    @Override
    protected final void func_70105_a(float width, float height) {
        boolean sized = zombieWidth > 0.0F && zombieHeight > 0.0F;
        zombieWidth = width;
        zombieHeight = height;
        if (!sized) {
            func_146069_a(1.0F);
        }
    }

    protected final void func_146069_a(float scale) {
        super.func_70105_a(zombieWidth * scale, zombieHeight * scale);
    }

    public void func_146071_k(boolean child) {
        func_146069_a(child ? 0.5F : 1.0F);
    }

    public void func_82227_f(boolean child) {
        // No baby speed modifier is added or removed, unlike Minecraft, which does so on the
        // server.
        field_70180_af.func_187227_b(IS_CHILD, child);
        func_146071_k(child);
    }

    @Override
    public boolean func_70631_g_() {
        return field_70180_af.func_187225_a(IS_CHILD);
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    @Nullable
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        livingdata = super.func_180482_a(difficulty, livingdata);
        // Only equipment is set, unlike Minecraft, which also rolls baby, chicken jockey and loot
        // pickup.
        func_180481_a(difficulty);
        return livingdata;
    }

    @Nullable
    @Override
    protected ResourceLocation func_184647_J() {
        return LOOT_TABLE;
    }

    @Nullable
    protected SoundEvent func_190731_di() {
        // Null here, unlike Minecraft, which gives the zombie step sound.
        return null;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("IsBaby", func_70631_g_());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        func_82227_f(compound.func_74767_n("IsBaby"));
    }
}
