/*
 * Defines a hostile glow squid built on the aquatic zombie base. Each living tick it advances its
 * own swim and tentacle animation and refills a brightness value that any hit drops to zero. On
 * land, on the server, it counts down to a random hop. Movement comes from a stored vector: the
 * melee goal and the wander goal write it through setMovementVector, and animateInWater turns it
 * into motion scaled by a pulse speed that peaks late in each phase cycle. Hits from a living
 * attacker trigger an ink burst whose particles blind nearby non-squid living entities, with
 * sounds, ink and flopping supplied by the injected oceanic adapters.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid;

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

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.movement.AquaticMoveHelper;
import ru.milelio.mc.ooundeadexpansion.creature.replacement.glow_squid.ai.EntityAISquidVectorMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityAquaticZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.task.EntityAICallForHelp;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEConfigAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEParticleAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OESoundAdapter;

public class EntityHostileGlowSquid extends EntityAquaticZombie {
    private static final PassengerAnchor UNUSED_ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.8D, 0.0F);
    private static final PassengerAnchor UNUSED_CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.0D, 0.0F);
    /**
     * Fallback loot table, used only when the configured mob stats list no loot.
     */
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("oe", "entities/glow_squid");
    /**
     * Ticks between land hops; without air the timer drops by two per tick, so the wait shrinks to
     * 40.
     */
    private static final int LAND_FLOP_DELAY = 80;
    private static final double RANDOM_FLOP_STRENGTH = 0.2D;
    private static final float ATTACK_SWIM_SPEED = 0.2F;
    private static final double ATTACK_REACH = 1.2D;

    /**
     * Animation state with previous-tick copies, refreshed at the start of each living tick;
     * squidRotation is a phase in radians that wraps at 2π, and tentacleAngle stays between 0 and
     * π/4.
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
     * Brightness from 0 to 1: set to 0 on any damage attempt, then raised by 0.1 per living tick
     * and clamped, so full glow returns after about ten ticks.
     */
    public float currBrightness = 1.0F;

    /**
     * randomMotionSpeed scales the stored vector into water motion, rotationVelocity is the phase
     * step per tick, and rotateSpeed drives squidYaw.
     */
    private float randomMotionSpeed;
    private float rotationVelocity;
    private float rotateSpeed;
    /**
     * Movement vector written by the AI goals; all three at zero means no vector is set.
     */
    private float randomMotionVecX;
    private float randomMotionVecY;
    private float randomMotionVecZ;
    /**
     * Countdown to the next land hop; reset to 0 whenever the squid is in water.
     */
    private int flopTimer;

    private final OESoundAdapter oceanicSounds;
    private final OEConfigAdapter oceanicConfig;
    private final OEParticleAdapter oceanicParticles;
    private final RuntimeConfigService runtimeConfig;

    public EntityHostileGlowSquid(
            World worldIn,
            RuntimeConfigService runtimeConfig,
            OESoundAdapter oceanicSounds,
            OEConfigAdapter oceanicConfig,
            OEParticleAdapter oceanicParticles
    ) {
        super(worldIn, runtimeConfig, 0.8F, 0.8F);
        this.runtimeConfig = runtimeConfig;
        this.oceanicSounds = oceanicSounds;
        this.oceanicConfig = oceanicConfig;
        this.oceanicParticles = oceanicParticles;
        this.field_70765_h = new AquaticMoveHelper(this, true);
        // Initial phase step is 1/(r+1)*0.2 with r in [0,1), so it lies between 0.1 and 0.2
        // radians per tick; for example, r = 0.25 gives 0.16.
        this.rotationVelocity = 1.0F / (field_70146_Z.nextFloat() + 1.0F) * ATTACK_SWIM_SPEED;
    }

    /**
     * The melee goal at priority 1 outranks wandering at 4, and both steer through the same
     * movement vector; the target list holds only the call-for-help goal, filtered by
     * isZombieBlacklisted.
     */
    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new AIMeleeAttack(this));
        field_70714_bg.func_75776_a(4, new AIMoveRandom(this));
        field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAICallForHelp(this, this::isZombieBlacklisted));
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

    /**
     * Child state is pinned off: any request is forwarded as false, so the squid stays adult.
     */
    @Override
    public void setChild(boolean child) {
        super.setChild(false);
    }

    @Override
    protected MobType getMobType() {
        return MobType.GLOW_SQUID;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return UNUSED_ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return UNUSED_CHILD_PASSENGER_ANCHOR;
    }

    /**
     * Curing turns it into a vanilla squid in the same world.
     */
    @Override
    protected EntityLiving createCuredEntity() {
        return new EntitySquid(field_70170_p);
    }

    /**
     * Spawning needs water at the feet block, a Y inside the configured glow squid height range,
     * and a passing inherited water check; the cheap material test runs first.
     */
    @Override
    public boolean func_70601_bi() {
        BlockPos pos = new BlockPos(this);
        return field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h
                && runtimeConfig.get().getGlowSquidSpawnHeight().contains(pos.func_177956_o())
                && canSpawnInWaterHere();
    }

    @Override
    @Nullable
    protected ResourceLocation func_184647_J() {
        // An empty configured loot list falls back to the oe glow squid table; otherwise the
        // inherited lookup decides.
        return getMobStats().getLoot().isEmpty() ? LOOT_TABLE : super.func_184647_J();
    }

    @Override
    protected SoundEvent func_184639_G() {
        return oceanicSounds.getSquidAmbient();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return oceanicSounds.getSquidHurt();
    }

    /**
     * The death sound reuses the hurt sound.
     */
    @Override
    protected SoundEvent func_184615_bR() {
        return oceanicSounds.getSquidHurt();
    }

    @Override
    public void func_70636_d() {
        // Animation runs before the inherited living update, and land flopping runs after it, so
        // the hop sees the ground flag as that update left it.
        updateSquidAnimation();

        if (currBrightness < 1.0F) {
            currBrightness = Math.min(1.0F, currBrightness + 0.1F);
        }

        super.func_70636_d();

        if (!func_70090_H()) {
            updateLandFlop();
        } else {
            // Being in water clears the timer, so the next time on land starts a fresh 80-tick
            // wait.
            flopTimer = 0;
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Brightness drops before the inherited handler, so even a rejected hit dims the glow.
        currBrightness = 0.0F;
        boolean hurt = super.func_70097_a(source, amount);

        // Ink fires only on the server, only when damage landed and its true source is a living
        // entity; environmental damage never inks.
        if (hurt && !field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityLivingBase) {
            squirtInk();
        }

        return hurt;
    }

    /**
     * Returns the brighter of the inherited value and a floor proportional to brightness; right
     * after a hit the floor is 0 and the inherited value stands.
     */
    @Override
    public int func_70070_b() {
        int current = super.func_70070_b();
        // Glow keeps a packed light floor scaled by the current brightness
        int minimum = (int) (3.93222E6F * currBrightness);
        return Math.max(current, minimum);
    }

    private void updateSquidAnimation() {
        prevSquidPitch = squidPitch;
        prevSquidYaw = squidYaw;
        prevSquidRotation = squidRotation;
        lastTentacleAngle = tentacleAngle;
        squidRotation += rotationVelocity;

        // At each wrap there is a 1 in 10 chance to draw a new phase step in the same 0.1 to 0.2
        // range.
        if (squidRotation > (Math.PI * 2.0D)) {
            squidRotation = (float) (squidRotation - (Math.PI * 2.0D));

            if (field_70146_Z.nextInt(10) == 0) {
                rotationVelocity = 1.0F / (field_70146_Z.nextFloat() + 1.0F) * ATTACK_SWIM_SPEED;
            }
        }

        if (func_70090_H()) {
            animateInWater();
        } else {
            // Out of water, tentacles follow |sin(phase)|·π/4 and pitch eases 2% per tick toward
            // -90 degrees; for example, from 0 it reaches -1.8 after one tick.
            tentacleAngle = MathHelper.func_76135_e(MathHelper.func_76126_a(squidRotation)) * (float) Math.PI * 0.25F;
            squidPitch += (-90.0F - squidPitch) * 0.02F;
        }
    }

    /**
     * Called by both goals; all zeros stops water motion, because animateInWater multiplies these
     * by the pulse speed.
     */
    public void setMovementVector(float x, float y, float z) {
        randomMotionVecX = x;
        randomMotionVecY = y;
        randomMotionVecZ = z;
    }

    /**
     * Uses exact float comparison, so only a vector set to exact zeros counts as absent.
     */
    public boolean hasMovementVector() {
        return randomMotionVecX != 0.0F || randomMotionVecY != 0.0F || randomMotionVecZ != 0.0F;
    }

    private void updateLandFlop() {
        // Runs only on the server, only when the config enables it, and only while on the ground;
        // airborne ticks leave the timer untouched.
        if (!field_70170_p.field_72995_K && oceanicConfig.isSquidFlopEnabled() && field_70122_E) {
            if (flopTimer <= 0) {
                flopTimer = LAND_FLOP_DELAY;
            }

            flopTimer--;

            if (func_70086_ai() <= 0) {
                flopTimer--;
            }

            // The hop adds 0.25 upward and up to ±0.2 on each horizontal axis, picks a random yaw,
            // plays the flop sound, clears the ground flag and marks velocity as changed so the
            // push reaches clients.
            if (flopTimer <= 0) {
                field_70181_x += 0.25D;
                field_70159_w += (field_70146_Z.nextFloat() * 2.0F - 1.0F) * RANDOM_FLOP_STRENGTH;
                field_70179_y += (field_70146_Z.nextFloat() * 2.0F - 1.0F) * RANDOM_FLOP_STRENGTH;
                field_70177_z = field_70146_Z.nextFloat() * 360.0F;
                func_184185_a(oceanicSounds.getFishFlop(), 0.6F, 1.0F);
                field_70122_E = false;
                field_70160_al = true;
                field_70133_I = true;
                flopTimer = LAND_FLOP_DELAY;
            }
        }
    }

    /**
     * Ink placement follows body pitch through pitchRaw = squidPitch/90; at -90 pitch, particles
     * sit 0.7 along the yaw+270 direction at posY+0.7, while at 0 pitch they get no directional
     * offset or horizontal speed and sit at posY-0.3.
     */
    private void squirtInk() {
        if (oceanicConfig.isSquidInkingEnabled()) {
            float pitchRaw = squidPitch / 90.0F;
            float pitchAbs = MathHelper.func_76135_e(pitchRaw);
            double yawX = Math.cos((field_70177_z + 270.0F) * Math.PI / 180.0D);
            double yawZ = Math.sin((field_70177_z + 270.0F) * Math.PI / 180.0D);
            // Sound pitch is 1 plus the difference of two randoms times 0.2, so it falls between
            // 0.8 and 1.2.
            float pitch = (field_70170_p.field_73012_v.nextFloat() - field_70170_p.field_73012_v.nextFloat()) * 0.2F + 1.0F;

            field_70170_p.func_184148_a(
                    null,
                    field_70165_t,
                    field_70163_u,
                    field_70161_v,
                    oceanicSounds.getSquidSquirt(),
                    SoundCategory.HOSTILE,
                    0.5F,
                    pitch
            );

            int particles = oceanicConfig.getSquidParticleAmount();
            int blindnessSeconds = oceanicConfig.getInkBlindnessLength();

            // Each particle runs its own blindness check at its spawn point, so an entity near
            // several particles has the effect applied once per particle.
            for (int i = 0; i < particles; i++) {
                double x = field_70165_t + (field_70170_p.field_73012_v.nextDouble() / 3.0D - field_70170_p.field_73012_v.nextDouble() / 3.0D)
                        + yawX * 0.7D * pitchAbs;
                double y = field_70163_u + 0.7D - (pitchRaw + 1.0F);
                double z = field_70161_v + (field_70170_p.field_73012_v.nextDouble() / 3.0D - field_70170_p.field_73012_v.nextDouble() / 3.0D)
                        + yawZ * 0.7D * pitchAbs;
                double speedX = (yawX * 0.1D + (field_70170_p.field_73012_v.nextDouble() / 8.0D - field_70170_p.field_73012_v.nextDouble() / 8.0D)) * pitchAbs;
                double speedZ = (yawZ * 0.1D + (field_70170_p.field_73012_v.nextDouble() / 8.0D - field_70170_p.field_73012_v.nextDouble() / 8.0D)) * pitchAbs;
                double speedY = field_70170_p.field_73012_v.nextDouble() / 8.0D - field_70170_p.field_73012_v.nextDouble() / 8.0D;

                oceanicParticles.spawnGlowInk(field_70170_p, x, y, z, speedX, speedY, speedZ, 5);
                applyInkBlindness(x, y, z, blindnessSeconds);
            }
        }
    }

    /**
     * Shifts the squid's bounding box to the particle position and blinds each living entity
     * inside it, other than either kind of squid, for seconds*20+10 ticks at amplifier 0; for
     * example, 3 seconds gives 70 ticks, and a length of 0 or less skips the search.
     */
    private void applyInkBlindness(double x, double y, double z, int blindnessSeconds) {
        if (blindnessSeconds > 0) {
            for (Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ().func_72317_d(x - field_70165_t, y - field_70163_u, z - field_70161_v))) {
                if (!(entity instanceof EntityHostileGlowSquid)
                        && !(entity instanceof EntitySquid)
                        && entity instanceof EntityLivingBase) {
                    ((EntityLivingBase) entity).func_70690_d(new PotionEffect(
                            MobEffects.field_76440_q,
                            blindnessSeconds * 20 + 10,
                            0
                    ));
                }
            }
        }
    }

    private void animateInWater() {
        // The first half of the phase (0 to π) is the stroke: with p = phase/π, tentacles swing by
        // sin(p²π)·π/4, rotateSpeed decays by 20% per tick until p passes 0.75, and then both
        // speeds snap to 1. The second half decays the pulse speed by 10% and rotateSpeed by 1%
        // per tick.
        if (squidRotation < (float) Math.PI) {
            float progress = squidRotation / (float) Math.PI;
            tentacleAngle = MathHelper.func_76126_a(progress * progress * (float) Math.PI) * (float) Math.PI * 0.25F;
            rotateSpeed = progress > 0.75F ? 1.0F : rotateSpeed * 0.8F;

            if (progress > 0.75F) {
                randomMotionSpeed = 1.0F;
            }
        } else {
            tentacleAngle = 0.0F;
            randomMotionSpeed *= 0.9F;
            rotateSpeed *= 0.99F;
        }

        // Only the server sets motion from the vector; clients still compute the angles below from
        // the motion they hold.
        if (!field_70170_p.field_72995_K) {
            field_70159_w = randomMotionVecX * randomMotionSpeed;
            field_70181_x = randomMotionVecY * randomMotionSpeed;
            field_70179_y = randomMotionVecZ * randomMotionSpeed;
        }

        float horizontal = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
        // Body yaw eases 10% per tick toward the heading from atan2(motionX, motionZ) in degrees,
        // and head yaw copies it; pitch eases toward the angle of horizontal speed against
        // vertical speed.
        field_70761_aq += (-(float) MathHelper.func_181159_b(field_70159_w, field_70179_y) * 57.295776F - field_70761_aq) * 0.1F;
        field_70177_z = field_70761_aq;
        squidYaw += (float) Math.PI * rotateSpeed * 1.5F;
        squidPitch += (-(float) MathHelper.func_181159_b(horizontal, field_70181_x) * 57.295776F - squidPitch) * 0.1F;
    }

    /**
     * Melee goal reusing the vector attack base, which steers by writing the squid's movement
     * vector; a hit swings the main hand, then applies the inherited attack.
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
        protected double getAttackReachSq(EntityLivingBase target) {
            // For a 0.6-wide target this is 1.44 + 0.6 = 2.04, compared as a squared distance.
            return ATTACK_REACH * ATTACK_REACH + target.field_70130_N;
        }
    }

    /**
     * Wander goal that always runs but acts only when the squid has no attack target.
     */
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
            if (squid.func_70638_az() == null) {
                int idleTime = squid.func_70654_ax();

                // After more than 100 idle ticks the vector is zeroed so the squid drifts to a
                // stop; otherwise a new one is drawn on a 1 in 50 chance, when not in water, or
                // when none is set.
                if (idleTime > 100) {
                    squid.setMovementVector(0.0F, 0.0F, 0.0F);
                } else if (squid.func_70681_au().nextInt(50) == 0 || !squid.field_70171_ac || !squid.hasMovementVector()) {
                    // The new vector has horizontal length 0.2 at a random angle and a vertical
                    // part in [-0.1, 0.1).
                    float angle = squid.func_70681_au().nextFloat() * (float) (Math.PI * 2.0D);
                    float x = MathHelper.func_76134_b(angle) * 0.2F;
                    float y = -0.1F + squid.func_70681_au().nextFloat() * 0.2F;
                    float z = MathHelper.func_76126_a(angle) * 0.2F;
                    squid.setMovementVector(x, y, z);
                }
            }
        }
    }
}
