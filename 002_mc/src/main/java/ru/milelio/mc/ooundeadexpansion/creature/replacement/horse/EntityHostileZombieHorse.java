/*
 * Hostile zombie horse that keeps the state of the living animal it came from so that a cure can
 * rebuild it. Horse type and coat variant live in two synced data parameters registered in
 * func_70088_a. The tame flag and owner UUID are plain fields set through copyHorseTameData. All
 * four are written to NBT and read back under OOUExp_ keys. createCuredEntity turns this state
 * into a horse, donkey or mule, and falls back to an ordinary horse with a random coat when no
 * variant was stored.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat.task.EntityAIFixedReachMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

public class EntityHostileZombieHorse extends EntityZombieAnimal implements IZombieHorseAccessor {
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(1.31875D, 0.0f);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.784375D, 0.0f);
    /**
     * Sentinel for when no coat variant was captured; createStoredHorseType replaces it with a
     * random variant.
     */
    private static final int UNKNOWN_VARIANT = -1;
    public static final int HORSE_TYPE_HORSE = 0;
    public static final int HORSE_TYPE_DONKEY = 1;
    public static final int HORSE_TYPE_MULE = 2;
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("minecraft", "entities/zombie_horse");
    private static final int HORSE_COAT_VARIANTS = 7;
    private static final int HORSE_MARKING_VARIANTS = 5;
    /**
     * Passed to EntityAIFixedReachMeleeAttack as its fixed reach.
     */
    private static final double ATTACK_REACH = 1.8D;

    private static final DataParameter<Integer> STORED_VARIANT = EntityDataManager.func_187226_a(EntityHostileZombieHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> STORED_HORSE_TYPE = EntityDataManager.func_187226_a(EntityHostileZombieHorse.class, DataSerializers.field_187192_b);

    /**
     * Not synced; it is set only by copyHorseTameData and by NBT loading, and is applied to the
     * animal built in createCuredEntity.
     */
    private boolean storedTame;
    private UUID storedOwnerUniqueId;

    public EntityHostileZombieHorse(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        func_70105_a(1.3964844f, 1.6f);
        applySize();
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // These defaults must be registered here before any getter or setter touches the
        // parameters; they stand for an unknown variant and a plain horse.
        field_70180_af.func_187214_a(STORED_VARIANT, UNKNOWN_VARIANT);
        field_70180_af.func_187214_a(STORED_HORSE_TYPE, HORSE_TYPE_HORSE);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIFixedReachMeleeAttack(this, 1.0D, false, ATTACK_REACH));
        field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        field_70714_bg.func_75776_a(7, new EntityAIWanderAvoidWater(this, 1.0D));
        field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0f));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        func_175456_n();
    }

    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_HORSE;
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
    protected EntityLiving createCuredEntity() {
        AbstractHorse horse = createStoredHorseType();
        // The tame flag is copied every time, but the owner is set only when one was recorded;
        // otherwise the new animal keeps its own default.
        horse.func_110234_j(storedTame);

        if (storedOwnerUniqueId != null) {
            horse.func_184779_b(storedOwnerUniqueId);
        }

        return horse;
    }

    private AbstractHorse createStoredHorseType() {
        // Any stored type other than 1 or 2, including unexpected values loaded from NBT, produces
        // a horse.
        switch (getStoredHorseType()) {
            case HORSE_TYPE_DONKEY:
                return new EntityDonkey(field_70170_p);
            case HORSE_TYPE_MULE:
                return new EntityMule(field_70170_p);
            case HORSE_TYPE_HORSE:
            default:
                EntityHorse horse = new EntityHorse(field_70170_p);
                int variant = getStoredVariant();

                if (variant == UNKNOWN_VARIANT) {
                    // coat in the low byte, markings in the next byte
                    variant = field_70146_Z.nextInt(HORSE_COAT_VARIANTS) | (field_70146_Z.nextInt(HORSE_MARKING_VARIANTS) << 8);
                }

                horse.func_110235_q(variant);
                return horse;
        }
    }

    @Override
    public int getStoredVariant() {
        return field_70180_af.func_187225_a(STORED_VARIANT);
    }

    @Override
    public void setStoredVariant(int variant) {
        field_70180_af.func_187227_b(STORED_VARIANT, variant);
    }

    @Override
    public int getStoredHorseType() {
        return field_70180_af.func_187225_a(STORED_HORSE_TYPE);
    }

    @Override
    public void setStoredHorseType(int horseType) {
        field_70180_af.func_187227_b(STORED_HORSE_TYPE, horseType);
    }

    @Override
    public void copyHorseTameData(boolean tame, UUID ownerUniqueId) {
        storedTame = tame;
        storedOwnerUniqueId = ownerUniqueId;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187931_he;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187933_hg;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187932_hf;
    }

    @Override
    protected SoundEvent func_190731_di() {
        return SoundEvents.field_187729_cv;
    }

    @Override
    @Nullable
    protected ResourceLocation func_184647_J() {
        // An empty configured loot list means the vanilla zombie horse table is used; otherwise
        // the parent's table applies.
        return getMobStats().getLoot().isEmpty() ? LOOT_TABLE : super.func_184647_J();
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        // No attack happens while func_70089_S is false or field_70725_aQ is above zero.
        if (!func_70089_S() || field_70725_aQ > 0) {
            return false;
        }

        // Living targets rejected by TargetFilters are refused; entities that are not
        // EntityLivingBase skip this filter and go straight to the parent.
        if (entityIn instanceof EntityLivingBase && !TargetFilters.canTarget((EntityLivingBase) entityIn)) {
            return false;
        }

        return super.func_70652_k(entityIn);
    }

    @Override
    public float func_70047_e() {
        // Three quarters of field_70131_O; with the 1.6 height set in the constructor, that is
        // 1.2.
        return field_70131_O * 0.75f;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("OOUExp_StoredVariant", getStoredVariant());
        compound.func_74768_a("OOUExp_HorseType", getStoredHorseType());
        compound.func_74757_a("OOUExp_HorseTame", storedTame);

        // The owner key is written only when an owner exists, which matches the presence check on
        // load.
        if (storedOwnerUniqueId != null) {
            compound.func_74778_a("OOUExp_HorseOwner", storedOwnerUniqueId.toString());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);

        // Missing keys keep the current values, which for a fresh entity are the defaults
        // registered in func_70088_a.
        if (compound.func_74764_b("OOUExp_StoredVariant")) {
            setStoredVariant(compound.func_74762_e("OOUExp_StoredVariant"));
        }

        if (compound.func_74764_b("OOUExp_HorseType")) {
            setStoredHorseType(compound.func_74762_e("OOUExp_HorseType"));
        }

        // This is read without a presence check, so the stored tame flag is overwritten even when
        // the key is absent.
        storedTame = compound.func_74767_n("OOUExp_HorseTame");

        if (compound.func_74764_b("OOUExp_HorseOwner")) {
            // UUID.fromString throws IllegalArgumentException if the stored string is not a valid
            // UUID.
            storedOwnerUniqueId = UUID.fromString(compound.func_74779_i("OOUExp_HorseOwner"));
        }
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // This runs after the parent's attribute setup, so the 40.0 base value for field_111265_b
        // is applied last and overrides any value the parent set.
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
    }
}
