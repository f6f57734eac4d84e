/*
 * Defines a frozen polar bear zombie that uses vanilla polar bear sounds and cures into a vanilla
 * EntityPolarBear. The bear's own melee AI toggles a synced standing flag on the server, and that
 * flag drives a client-only animation counter that callers read through getStandingAnimationScale.
 * Every 20 ticks the server compares health with a configured threshold, then renews or strips
 * configured low-health potion effects. Each landed hit applies configured attack effects to
 * living targets, and a tick counter shared by onUpdate and the AI rate-limits the warning sound.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.polar_bear;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.AmplifiedEffectSpec;
import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat.EffectHelper;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

public class EntityZombiePolarBear extends EntityZombieAnimal {
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(1.4D, 0.0F);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.7D, 0.0F);
    /**
     * Registered as false in entityInit; the data manager carries it from server to client, so the
     * client animation follows the AI.
     */
    private static final DataParameter<Boolean> IS_STANDING = EntityDataManager.func_187226_a(EntityZombiePolarBear.class, DataSerializers.field_187198_h);

    /**
     * Previous and current tick values of the stand animation, each clamped between 0 and 6 and
     * updated only on the client for interpolation.
     */
    private float clientSideStandAnimation0;
    private float clientSideStandAnimation;
    /**
     * Ticks left before playWarningSound may play again; it is counted down once per update.
     */
    private int warningSoundTicks;
    private final RuntimeConfigService runtimeConfig;

    public EntityZombiePolarBear(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);


        this.runtimeConfig = runtimeConfig;
        func_70105_a(1.3F, 1.4F);
        applySize();
    }


    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(IS_STANDING, false);
    }


    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Adds the bear's own melee task at priority 1, on top of whatever the superclass
        // registered.
        field_70714_bg.func_75776_a(1, new AIMeleeAttack());
    }


    @Override
    protected MobType getMobType() {
        return MobType.FROZEN_POLAR_BEAR;
    }


    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }


    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }


    public boolean isStanding() {
        return field_70180_af.func_187225_a(IS_STANDING);
    }


    public void setStanding(boolean standing) {
        field_70180_af.func_187227_b(IS_STANDING, standing);
    }


    /**
     * Interpolates between the last two counter values and divides by 6 to get a value from 0 to
     * 1; with previous 3, current 4 and partialTicks 0.5 it returns 3.5 / 6 ≈ 0.58.
     */
    public float getStandingAnimationScale(float partialTicks) {
        return (clientSideStandAnimation0 + (clientSideStandAnimation - clientSideStandAnimation0) * partialTicks) / 6.0F;
    }


    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (field_70170_p.field_72995_K) {
            clientSideStandAnimation0 = clientSideStandAnimation;
            if (isStanding()) {
                // The counter moves one step per tick toward 6 while standing and toward 0
                // otherwise, so a full rise or drop takes six ticks.
                clientSideStandAnimation = MathHelper.func_76131_a(clientSideStandAnimation + 1.0F, 0.0F, 6.0F);
            } else {
                clientSideStandAnimation = MathHelper.func_76131_a(clientSideStandAnimation - 1.0F, 0.0F, 6.0F);
            }
        }

        if (warningSoundTicks > 0) {
            warningSoundTicks--;
        }

        // Health effects are checked only on the server, once every 20 ticks.
        if (!field_70170_p.field_72995_K && field_70173_aa % 20 == 0) {
            updateLowHealthEffects();
        }

    }


    private void updateLowHealthEffects() {
        List<AmplifiedEffectSpec> effects = runtimeConfig.get().getPolarBearLowHealthEffects();
        if (effects.isEmpty()) {
            return;
        }

        boolean low = func_110143_aJ() <= runtimeConfig.get().getPolarBear().getLowHealthThreshold();
        for (AmplifiedEffectSpec effect : effects) {
            Potion potion = Potion.field_188414_b.func_82594_a(effect.getPotionId());
            if (potion == null) {
                continue;
            }

            if (low) {
                // The 40-tick duration outlasts the 20-tick check interval, so while health stays
                // low the effect is renewed before it runs out.
                func_70690_d(new PotionEffect(potion, 40, effect.getAmplifier(), false, true));
            } else if (func_70644_a(potion)) {
                func_184589_d(potion);
            }
        }
    }


    protected void playWarningSound() {
        // Plays at most once per 40 ticks, however often the AI calls it.
        if (warningSoundTicks <= 0) {
            func_184185_a(SoundEvents.field_190031_ew, 1.0F, 1.0F);
            warningSoundTicks = 40;
        }
    }


    protected SoundEvent func_184639_G() {
        // Child bears use the baby ambient sound.
        return func_70631_g_() ? SoundEvents.field_190027_es : SoundEvents.field_190026_er;
    }


    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_190029_eu;
    }


    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_190028_et;
    }


    protected SoundEvent func_190731_di() {
        return SoundEvents.field_190030_ev;
    }


    @Override
    public boolean func_70652_k(Entity entityIn) {
        boolean attacked = super.func_70652_k(entityIn);
        // Attack effects go only to living targets, and only after the inherited attack reports a
        // hit.
        if (attacked && entityIn instanceof EntityLivingBase) {
            EffectHelper.applyEffects((EntityLivingBase) entityIn, runtimeConfig.get().getPolarBearAttackEffects());
        }
        return attacked;
    }


    @Override
    protected EntityLiving createCuredEntity() {
        return new EntityPolarBear(field_70170_p);
    }


    /**
     * Melee task at speed 1.25 with the long-memory flag set; it replaces an instant swing with a
     * rear-and-warn pattern driven by the attack cooldown.
     */
    class AIMeleeAttack extends EntityAIAttackMelee {
        AIMeleeAttack() {
            super(EntityZombiePolarBear.this, 1.25D, true);
        }


        @Override
        protected void func_190102_a(EntityLivingBase target, double distSq) {
            // For a target 0.6 wide, reach is 4.6, so a hit needs a squared distance of at most
            // 4.6, and the warning zone extends to 9.2.
            double reachSq = func_179512_a(target);

            if (distSq <= reachSq && field_75439_d <= 0) {
                // The swing restarts the 20-tick cooldown and drops the bear back onto all fours.
                field_75439_d = 20;
                field_75441_b.func_70652_k(target);
                EntityZombiePolarBear.this.setStanding(false);
                return;
            }

            // Just outside reach the bear rears up and warns before the next swing
            if (distSq <= reachSq * 2.0D) {
                // In the warning zone an expired cooldown restarts at 20 instead of attacking;
                // once it falls to 10 or less, the bear stands and warns.
                if (field_75439_d <= 0) {
                    EntityZombiePolarBear.this.setStanding(false);
                    field_75439_d = 20;
                }

                if (field_75439_d <= 10) {
                    EntityZombiePolarBear.this.setStanding(true);
                    EntityZombiePolarBear.this.playWarningSound();
                }
            } else {
                // Beyond twice the reach the cooldown is held at 20, so closing in from afar never
                // yields an immediate swing.
                field_75439_d = 20;
                EntityZombiePolarBear.this.setStanding(false);
            }
        }


        @Override
        public void func_75251_c() {
            // Clears the standing flag so the bear does not stay reared up after the task ends.
            EntityZombiePolarBear.this.setStanding(false);
            super.func_75251_c();
        }


        /**
         * Compared directly with the squared distance; the value is 4 plus the target's width.
         */
        protected double func_179512_a(EntityLivingBase attackTarget) {
            return 4.0F + attackTarget.field_70130_N;
        }
    }

}
