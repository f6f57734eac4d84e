// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityLivingBase.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

/**
 * Adds health, attributes, potions, held items, knockback, fall damage, death and experience on
 * top of Entity. Damage flows from attackEntityFrom to damageEntity to onDeath, with a
 * LivingDamageEvent that can cancel the hit or change the amount.
 */
public abstract class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float field_184619_aG;
    public float field_70721_aZ;
    public float field_184618_aE;
    public float field_70733_aJ;
    public float field_70732_aI;
    public int field_70737_aN;
    public int field_70725_aQ;
    public float moveStrafing;
    public float moveVertical;
    public float moveForward;
    private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private float health;
    private boolean dead;
    private EntityLivingBase revengeTarget;
    private EntityPlayer attackingPlayer;
    private int revengeTimer;
    private int idleTime;
    private float aiMoveSpeed;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    @Override
    protected void func_70088_a() {
    }

    /**
     * Armor toughness is not registered here, unlike the game.
     */
    protected void func_110147_ax() {
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111266_c);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_188791_g);
    }

    public AbstractAttributeMap func_110140_aT() {
        return attributeMap;
    }

    @Nullable
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributeMap.func_111151_a(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /**
     * No LivingHealEvent is posted, unlike Forge.
     */
    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    /**
     * Replaces any effect of the same potion, with none of the game's applicability check or
     * merging of durations and amplifiers.
     */
    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.func_188419_a(), effect);
    }

    public boolean func_70644_a(Potion potion) {
        return activePotions.containsKey(potion);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    public void func_184589_d(Potion potion) {
        activePotions.remove(potion);
    }

    @Nullable
    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    public void func_70604_c(@Nullable EntityLivingBase target) {
        revengeTarget = target;
        revengeTimer = field_70173_aa;
    }

    public int func_142015_aE() {
        return revengeTimer;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public int func_70654_ax() {
        return idleTime;
    }

    public boolean func_70613_aW() {
        return !field_70170_p.field_72995_K;
    }

    public float func_70689_ay() {
        return aiMoveSpeed;
    }

    public void func_70659_e(float speed) {
        aiMoveSpeed = speed;
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hands[hand.ordinal()];
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public boolean func_184587_cr() {
        return false;
    }

    public ItemStack func_184607_cu() {
        return ItemStack.field_190927_a;
    }

    public void func_184609_a(EnumHand hand) {
    }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, attacker, attacker, strength, xRatio, zRatio);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength();
        xRatio = event.getRatioX();
        zRatio = event.getRatioZ();
        if (field_70146_Z.nextDouble() >= func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
            field_70160_al = true;
            double f = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
            if (f > 0.0D) {
                field_70159_w = field_70159_w / 2.0D - xRatio / f * strength;
                field_70179_y = field_70179_y / 2.0D - zRatio / f * strength;
            }
            if (field_70122_E) {
                field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + strength);
            }
        }
    }

    /** Called on landing: fall damage past 3 blocks. */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        // No LivingFallEvent, jump boost reduction or landing sound, unlike the game.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public boolean func_70617_f_() {
        return false;
    }

    public boolean func_70648_aU() {
        return false;
    }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        func_70636_d();
        // One orb carries all the experience; the game splits it over several orbs and needs a
        // recent hit by a player.
        if (health <= 0.0F && ++field_70725_aQ >= 20) {
            int xp = field_70170_p.field_72995_K || attackingPlayer == null ? 0 : func_70693_a(attackingPlayer);
            if (xp > 0) {
                field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, xp));
            }
            func_70106_y();
        }
    }

    public void func_70636_d() {
        if (func_70613_aW() && health > 0.0F) {
            ++idleTime;
            updateEntityActionState();
        }
        func_191986_a(moveStrafing, moveVertical, moveForward);
    }

    /** The server-side AI step; EntityLiving ticks its tasks and helpers here. */
    protected void updateEntityActionState() {
    }

    /** Moves by input and motion, without collisions or gravity. */
    public void func_191986_a(float strafe, float vertical, float forward) {
        func_191958_b(strafe, vertical, forward, 0.1F);
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.91D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.91D;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No invulnerability window, armor, absorption, LivingAttackEvent or LivingHurtEvent
        // applies, so every hit on a living server entity lands.
        if (field_70170_p.field_72995_K || field_70128_L || health <= 0.0F) {
            return false;
        }
        func_70665_d(source, amount);
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityPlayer) {
            attackingPlayer = (EntityPlayer) attacker;
        }
        if (attacker instanceof EntityLivingBase) {
            func_70604_c((EntityLivingBase) attacker);
        }
        if (attacker != null) {
            func_70653_a(attacker, 0.4F, attacker.field_70165_t - field_70165_t, attacker.field_70161_v - field_70161_v);
        }
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) {
            return;
        }
        func_70606_j(health - event.getAmount());
    }

    /**
     * No LivingDeathEvent or drops event is posted, and looting is always 0 here.
     */
    public void func_70645_a(DamageSource cause) {
        if (dead) {
            return;
        }
        dead = true;
        if (!field_70170_p.field_72995_K) {
            func_184610_a(cause.func_76346_g() instanceof EntityPlayer, 0, cause);
        }
        field_70170_p.func_72960_a(this, (byte) 3);
    }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // Only health is saved; the game also stores hurt and death time, absorption, attributes
        // and active effects.
        compound.func_74776_a("Health", health);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        if (compound.func_150297_b("Health", 99)) {
            func_70606_j(compound.func_74760_g("Health"));
        }
    }
}
