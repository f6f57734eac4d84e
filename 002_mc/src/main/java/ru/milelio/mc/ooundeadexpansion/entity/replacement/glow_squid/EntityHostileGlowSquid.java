/*
 * Defines a squid-shaped aquatic zombie that swims along a stored three-part movement vector,
 * glows with a light floor that drops when it is damaged, squirts ink that blinds nearby living
 * entities, and flops on a timer while out of water. Each func_70636_d call advances the tentacle
 * and body animation, fades brightness back up, runs the parent update, then either counts down
 * the flop timer or resets it. Two nested AI tasks share the movement vector: AIMoveRandom writes
 * a random heading when there is no target, and AIMeleeAttack hands setMovementVector to its
 * parent task. Spawn rules, stats, loot and sounds come from ModConfig.GLOW_SQUID and OECompat.
 */
package ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.entity.ai.movement.AquaticMoveHelper;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.ai.EntityAISquidVectorMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityAquaticZombie;
import ru.milelio.mc.ooundeadexpansion.zombie.reinforcement.task.EntityAICallForHelp;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetTaskHelper;

public class EntityHostileGlowSquid extends EntityAquaticZombie {
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("oe", "entities/glow_squid");
    /**
     * Countdown length between flops; since updateLandFlop subtracts 2 per call when func_70086_ai
     * is zero or less, the 80 can run out after 40 calls.
     */
    private static final int LAND_FLOP_DELAY = 80;
    private static final double RANDOM_FLOP_STRENGTH = 0.2D;
    /**
     * Also sets the size of the random wander vector in AIMoveRandom, not only the attack swim
     * speed.
     */
    private static final float ATTACK_SWIM_SPEED = 0.2F;
    /**
     * Squared and added to the target's field_70130_N in getAttackReachSq, e.g. 1.44 + 0.6 = 2.04.
     */
    private static final double ATTACK_REACH = 1.2D;

    /**
     * Each prev/last field keeps the value from before the latest updateSquidAnimation call, so a
     * reader can blend between the two values.
     */
    public float squidPitch;
    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float squidRotation;
    public float prevSquidRotation;
    public float tentacleAngle;
    public float lastTentacleAngle;
    /**
     * Kept in 0..1: set to 0 by any damage call and raised by 0.1 per update, so it is back to
     * full after 10 updates.
     */
    public float currBrightness = 1.0f;

    /**
     * Multiplier on the movement vector: snapped to 1 late in a stroke and shrunk by 0.9 per
     * update during the idle half of the cycle.
     */
    private float randomMotionSpeed;
    /**
     * Always in (0.1, 0.2]: nextFloat gives 0..1, so 1/(1..2)*0.2 spans 0.2 down to just above
     * 0.1.
     */
    private float rotationVelocity;
    private float rotateSpeed;
    /**
     * All three at zero means "no vector", which is what hasMovementVector tests.
     */
    private float randomMotionVecX;
    private float randomMotionVecY;
    private float randomMotionVecZ;
    /**
     * Zero or below means the countdown is unarmed; it is reset to 0 every update spent in water.
     */
    private int flopTimer;

    public EntityHostileGlowSquid(World worldIn) {
        super(worldIn, 0.8F, 0.8F);
        this.field_70765_h = new AquaticMoveHelper(this, true);
        // Same formula that updateSquidAnimation uses when it re-rolls the speed.
        this.rotationVelocity = 1.0F / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2F;
    }

    @Override
    protected void func_184651_r() {
        // Melee at priority 1 outranks wandering at 4; AIMoveRandom also leaves the vector alone
        // whenever a target is set.
        this.field_70714_bg.func_75776_a(1, new AIMeleeAttack(this));
        this.field_70714_bg.func_75776_a(4, new AIMoveRandom(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAICallForHelp(this));
        // Adds living-target tasks for every class from InfectionRegistry, with
        // InfectionRules::isInfectionResult as the predicate.
        TargetTaskHelper.addLivingTargets(
                this,
                InfectionRegistry.targetClasses(),
                InfectionRules::isInfectionResult
        );
    }

    @Override
    protected PathNavigate func_175447_b(World worldIn) {
        return new PathNavigateSwimmer(this, worldIn);
    }

    @Override
    protected boolean canBecomeChild() {
        return false;
    }

    @Override
    public boolean func_70631_g_() {
        return false;
    }

    @Override
    public void setChild(boolean childZombie) {
        super.setChild(false);
    }

    @Override
    protected ModConfig.StatsConfig getStatsConfig() {
        return ModConfig.GLOW_SQUID.stats;
    }

    @Override
    protected EntityLiving createCuredEntity() {
        return new EntitySquid(field_70170_p);
    }

    @Override
    public boolean func_70601_bi() {
        BlockPos pos = new BlockPos(this);
        return field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h
                && isConfiguredSpawnHeight(pos.func_177956_o())
                && canSpawnInWaterHere();
    }

    public static boolean isConfiguredSpawnHeight(int y) {
        // Tolerates swapped config bounds: minSpawnY 60 and maxSpawnY 30 still accept 30 through
        // 60 inclusive.
        int min = Math.min(ModConfig.GLOW_SQUID.minSpawnY, ModConfig.GLOW_SQUID.maxSpawnY);
        int max = Math.max(ModConfig.GLOW_SQUID.minSpawnY, ModConfig.GLOW_SQUID.maxSpawnY);
        return y >= min && y <= max;
    }

    @Override
    @Nullable
    protected ResourceLocation func_184647_J() {
        // A non-empty configured dropList uses the parent's loot table; null or empty falls back
        // to the fixed LOOT_TABLE.
        if (getStatsConfig().dropList != null && getStatsConfig().dropList.length != 0) {
            return super.func_184647_J();
        }
        return LOOT_TABLE;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return OECompat.getSquidAmbient();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return OECompat.getSquidHurt();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        // Reuses the hurt sound here.
        return OECompat.getSquidHurt();
    }

    @Override
    public void func_70636_d() {
        // Animation runs before the parent update, so motion written by animateInWater is already
        // set when super.func_70636_d runs.
        updateSquidAnimation();

        if (currBrightness < 1.0f) {
            currBrightness = Math.min(1.0f, currBrightness + 0.1f);
        }

        super.func_70636_d();

        // Leaving the timer at 0 while in water makes the next stretch on land start a fresh 80
        // count.
        if (!func_70090_H()) {
            updateLandFlop();
        } else {
            this.flopTimer = 0;
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Brightness drops even when the parent rejects the damage and returns false.
        currBrightness = 0.0f;
        boolean result = super.func_70097_a(source, amount);
        // Ink is squirted only on the server, only for accepted damage, and only when func_76346_g
        // is a living entity.
        if (result && !field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityLivingBase) {
            squirtInk();
        }
        return result;
    }

    @Override
    public int func_70070_b() {
        int current = super.func_70070_b();
        // Packed light floor that drops to zero when hurt and fades back in
        int minimum = (int) (3932220.0f * currBrightness);
        // Taking the larger value means the floor can only raise light; at currBrightness 0.5 the
        // floor is 1966110.
        return Math.max(current, minimum);
    }

    private void updateSquidAnimation() {
        this.prevSquidPitch = this.squidPitch;
        this.prevSquidYaw = this.squidYaw;
        this.prevSquidRotation = this.squidRotation;
        this.lastTentacleAngle = this.tentacleAngle;
        // squidRotation advances each update and wraps at 2π; each wrap has a 1 in 10 chance to
        // re-roll rotationVelocity.
        this.squidRotation += this.rotationVelocity;

        if (this.squidRotation > 2.0D * Math.PI) {
            this.squidRotation = (float) (this.squidRotation - 2.0D * Math.PI);
            if (this.field_70146_Z.nextInt(10) == 0) {
                this.rotationVelocity = 1.0F / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2F;
            }
        }

        if (this.func_70090_H()) {
            this.animateInWater();
        } else {
            // Out of water the tentacles swing as |sin(rotation)|·π/4, between 0 and about 0.785,
            // while pitch eases 2% per update toward -90.
            this.tentacleAngle = MathHelper.func_76135_e(MathHelper.func_76126_a(this.squidRotation))
                    * (float) Math.PI * 0.25F;
            this.squidPitch += (-90.0F - this.squidPitch) * 0.02F;
        }
    }

    public void setMovementVector(float x, float y, float z) {
        this.randomMotionVecX = x;
        this.randomMotionVecY = y;
        this.randomMotionVecZ = z;
    }

    public boolean hasMovementVector() {
        // True if any component is non-zero; AIMoveRandom picks a new heading when this is false.
        return this.randomMotionVecX != 0.0F
                || this.randomMotionVecY != 0.0F
                || this.randomMotionVecZ != 0.0F;
    }

    private void updateLandFlop() {
        // Flopping runs only on the server, with flopping enabled in OECompat, and while
        // field_70122_E is true.
        if (field_70170_p.field_72995_K
                || !OECompat.isSquidFlopEnabled()
                || !field_70122_E) {
            return;
        }

        // The first call on land arms the timer at LAND_FLOP_DELAY.
        if (flopTimer <= 0) {
            flopTimer = LAND_FLOP_DELAY;
        }

        --flopTimer;
        if (func_70086_ai() <= 0) {
            --flopTimer;
        }
        if (flopTimer > 0) {
            return;
        }

        // Flop impulse: 0.25 added to field_70181_x and a random amount in [-0.2, 0.2) to each of
        // field_70159_w and field_70179_y.
        this.field_70181_x += 0.25D;
        this.field_70159_w += (this.field_70146_Z.nextFloat() * 2.0F - 1.0F) * RANDOM_FLOP_STRENGTH;
        this.field_70179_y += (this.field_70146_Z.nextFloat() * 2.0F - 1.0F) * RANDOM_FLOP_STRENGTH;

        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        this.func_184185_a(OECompat.getFishFlop(), 0.6F, 1.0F);
        // After clearing field_70122_E and setting the two flags, the timer is re-armed so the
        // next flop waits a full delay.
        this.field_70122_E = false;
        this.field_70160_al = true;
        this.field_70133_I = true;
        flopTimer = LAND_FLOP_DELAY;
    }

    private void squirtInk() {
        if (!OECompat.isSquidInkingEnabled()) {
            return;
        }

        // pitchAbs scales the yaw-based offset and horizontal speed: at squidPitch 0 only random
        // jitter remains, at -90 the full 0.7 offset applies; y = posY + 0.7 - (pitchRaw + 1), so
        // posY - 0.3 at 0 and posY + 0.7 at -90.
        float pitchRaw = this.squidPitch / 90.0F;
        float pitchAbs = MathHelper.func_76135_e(pitchRaw);

        double yawX = Math.cos((this.field_70177_z + 270.0F) * Math.PI / 180.0D);
        double yawZ = Math.sin((this.field_70177_z + 270.0F) * Math.PI / 180.0D);
        // Sound pitch is 1 plus a random value in (-0.2, 0.2).
        float pitch = (field_70170_p.field_73012_v.nextFloat() - field_70170_p.field_73012_v.nextFloat()) * 0.2F + 1.0F;
        field_70170_p.func_184148_a(
                null,
                field_70165_t,
                field_70163_u,
                field_70161_v,
                OECompat.getSquidSquirt(),
                SoundCategory.HOSTILE,
                0.5F,
                pitch
        );

        // Blindness is checked at every particle position, so an entity overlapping several of
        // them gets the effect once per overlap.
        int particles = OECompat.getSquidParticleAmount();
        int blindnessSeconds = OECompat.getInkBlindnessLength();
        for (int i = 0; i < particles; i++) {
            double x = field_70165_t
                    + (field_70170_p.field_73012_v.nextDouble() / 3.0D - field_70170_p.field_73012_v.nextDouble() / 3.0D)
                    + yawX * 0.7D * pitchAbs;
            double y = field_70163_u + 0.7D - (pitchRaw + 1.0F);
            double z = field_70161_v
                    + (field_70170_p.field_73012_v.nextDouble() / 3.0D - field_70170_p.field_73012_v.nextDouble() / 3.0D)
                    + yawZ * 0.7D * pitchAbs;
            double speedX = (yawX * 0.1D + (field_70170_p.field_73012_v.nextDouble() / 8.0D - field_70170_p.field_73012_v.nextDouble() / 8.0D)) * pitchAbs;
            double speedZ = (yawZ * 0.1D + (field_70170_p.field_73012_v.nextDouble() / 8.0D - field_70170_p.field_73012_v.nextDouble() / 8.0D)) * pitchAbs;
            double speedY = field_70170_p.field_73012_v.nextDouble() / 8.0D - field_70170_p.field_73012_v.nextDouble() / 8.0D;
            OECompat.spawnGlowInkParticle(
                    field_70170_p,
                    x,
                    y,
                    z,
                    speedX,
                    speedY,
                    speedZ,
                    5
            );
            applyInkBlindness(x, y, z, blindnessSeconds);
        }
    }

    /**
     * The mob's own box is shifted to the particle position and searched for entities other than
     * this one; with 3 seconds the effect lasts 3*20+10 = 70 ticks at amplifier 0.
     */
    private void applyInkBlindness(double x, double y, double z, int blindnessSeconds) {
        if (blindnessSeconds <= 0) {
            return;
        }

        List<Entity> entities = field_70170_p.func_72839_b(
                this,
                func_174813_aQ().func_72317_d(x - field_70165_t, y - field_70163_u, z - field_70161_v)
        );
        for (Entity entity : entities) {
            // Squids of either kind are never blinded by the ink.
            if (entity instanceof EntityHostileGlowSquid || entity instanceof EntitySquid) {
                continue;
            }
            if (entity instanceof EntityLivingBase) {
                ((EntityLivingBase) entity).func_70690_d(
                        new PotionEffect(
                                MobEffects.field_76440_q,
                                blindnessSeconds * 20 + 10,
                                0
                        )
                );
            }
        }
    }

    private void animateInWater() {
        // The first half of each rotation is the stroke: stage goes 0..1 and tentacleAngle =
        // sin(stage²·π)·π/4, e.g. stage 0.5 gives sin(0.25π)·π/4 ≈ 0.555; past 0.75 both speeds
        // snap to 1, otherwise rotateSpeed decays by 0.8.
        if (this.squidRotation < (float) Math.PI) {
            float stage = this.squidRotation / (float) Math.PI;
            this.tentacleAngle = MathHelper.func_76126_a(stage * stage * (float) Math.PI)
                    * (float) Math.PI * 0.25F;
            this.rotateSpeed = stage > 0.75D ? 1.0F : this.rotateSpeed * 0.8F;
            if (stage > 0.75D) {
                this.randomMotionSpeed = 1.0F;
            }
        } else {
            // In the second half tentacles rest at 0 while randomMotionSpeed decays by 0.9 and
            // rotateSpeed by 0.99 per update.
            this.tentacleAngle = 0.0F;
            this.randomMotionSpeed *= 0.9F;
            this.rotateSpeed *= 0.99F;
        }

        // Only the server writes motion from vector times speed; the client keeps the motion it
        // already has.
        if (!field_70170_p.field_72995_K) {
            this.field_70159_w = this.randomMotionVecX * this.randomMotionSpeed;
            this.field_70181_x = this.randomMotionVecY * this.randomMotionSpeed;
            this.field_70179_y = this.randomMotionVecZ * this.randomMotionSpeed;
        }

        float horizontal = MathHelper.func_76133_a(
                this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y
        );
        // field_70761_aq eases 10% per update toward -atan2(field_70159_w, field_70179_y) in
        // degrees, and field_70177_z copies it; squidPitch eases the same way using the horizontal
        // speed against field_70181_x.
        this.field_70761_aq += (-((float) MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y))
                * (180.0F / (float) Math.PI) - this.field_70761_aq) * 0.1F;
        this.field_70177_z = this.field_70761_aq;
        this.squidYaw += (float) Math.PI * this.rotateSpeed * 1.5F;
        this.squidPitch += (-((float) MathHelper.func_181159_b(horizontal, this.field_70181_x))
                * (180.0F / (float) Math.PI) - this.squidPitch) * 0.1F;
    }

    /**
     * Swims toward the target through the movement vector; attackTarget swings the main hand, then
     * calls func_70652_k on the target.
     */
    private static class AIMeleeAttack extends EntityAISquidVectorMeleeAttack {
        private final EntityHostileGlowSquid squid;

        AIMeleeAttack(EntityHostileGlowSquid squid) {
            super(squid, ATTACK_SWIM_SPEED, squid::setMovementVector);
            this.squid = squid;
        }

        @Override
        protected void attackTarget(EntityLivingBase target) {
            squid.func_184609_a(EnumHand.MAIN_HAND);
            squid.func_70652_k(target);
        }

        @Override
        protected double getAttackReachSq(EntityLivingBase attackTarget) {
            // Adds the target's field_70130_N unsquared to the squared reach, e.g. width 0.6 gives
            // 2.04.
            return ATTACK_REACH * ATTACK_REACH
                    + attackTarget.field_70130_N;
        }
    }

    private static class AIMoveRandom extends EntityAIBase {
        private final EntityHostileGlowSquid squid;

        AIMoveRandom(EntityHostileGlowSquid squid) {
            this.squid = squid;
        }

        @Override
        public boolean func_75250_a() {
            return true;
        }

        @Override
        public void func_75246_d() {
            // With a target set the vector belongs to the melee task, so wandering leaves it
            // unchanged.
            if (squid.func_70638_az() != null) {
                return;
            }

            int idleTime = squid.func_70654_ax();

            // After more than 100 idle ticks the vector is zeroed and the squid stops swimming.
            if (idleTime > 100) {
                squid.setMovementVector(0.0F, 0.0F, 0.0F);
                return;
            }

            // The current heading is kept unless a 1 in 50 roll hits, field_70171_ac is false, or
            // no vector is set.
            if (squid.func_70681_au().nextInt(50) != 0
                    && squid.field_70171_ac
                    && squid.hasMovementVector()) {
                return;
            }

            // New heading has horizontal length 0.2 in a random direction and a y component in
            // [-0.1, 0.1).
            float angle = squid.func_70681_au().nextFloat() * (float) Math.PI * 2.0F;
            float x = MathHelper.func_76134_b(angle) * ATTACK_SWIM_SPEED;
            float y = -0.1F + squid.func_70681_au().nextFloat() * ATTACK_SWIM_SPEED;
            float z = MathHelper.func_76126_a(angle) * ATTACK_SWIM_SPEED;
            squid.setMovementVector(x, y, z);
        }
    }
}
