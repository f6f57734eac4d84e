/*
 * A drowned dolphin: an aquatic zombie that moves with a swimmer navigator, an aquatic move helper
 * and a wander task, and spawns only in water within a configured height range. It flops about
 * when stranded and cures into an Oceanic Expanse dolphin when that integration is available. On
 * the server, every 20 ticks in water, it gives the grace potion to nearby listed entities that
 * are also in water. Config is read at each use, and the potion is looked up once and then cached.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.dolphin;

import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.movement.AquaticMoveHelper;
import ru.milelio.mc.ooundeadexpansion.creature.movement.EntityAISwimWander;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityAquaticZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OESoundAdapter;

public class EntityZombieDolphin extends EntityAquaticZombie {

    /** Adult dolphin-zombie passenger anchor. */
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.6d, 0.0f);

    /** Child dolphin-zombie passenger anchor. */
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.25d, 0.0f);

    private static final ResourceLocation GRACE_POTION_ID = new ResourceLocation("oe", "dolphins_grace");

    /**
     * graceLookupDone becomes true after the first lookup even when the potion is missing, so a
     * null result is cached and never retried.
     */
    private Potion gracePotion;
    private boolean graceLookupDone;

    private final OEEntityAdapter oceanicEntities;
    private final OESoundAdapter oceanicSounds;
    private final RuntimeConfigService runtimeConfig;

    public EntityZombieDolphin(
            World worldIn,
            RuntimeConfigService runtimeConfig,
            OEEntityAdapter oceanicEntities,
            OESoundAdapter oceanicSounds) {
        super(worldIn, runtimeConfig, 0.9f, 0.6f);
        this.runtimeConfig = runtimeConfig;
        this.oceanicEntities = oceanicEntities;
        this.oceanicSounds = oceanicSounds;
        // This replaces the move helper that the super constructor left in place.
        this.field_70765_h = new AquaticMoveHelper(this, true);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(4, new EntityAISwimWander(this, 1.0D, 10));
    }

    protected PathNavigate func_175447_b(World worldIn) {
        return new PathNavigateSwimmer(this, worldIn);
    }

    public boolean func_70601_bi() {
        BlockPos pos = new BlockPos(this);
        // All three checks must pass: the position's Y lies in the configured height range, the
        // block there is water, and the base class's water check, which runs only when the first
        // two pass.
        return runtimeConfig.get().getDolphin().getSpawnHeight().contains(pos.func_177956_o())
                && field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h
                && canSpawnInWaterHere();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // This runs only on the server and once every 20 ticks while in water, so a configured
        // grace duration under 20 ticks leaves gaps between refreshes.
        if (!field_70170_p.field_72995_K && field_70173_aa % 20 == 0 && this.func_70090_H()) {
            applyDolphinsGrace();
        }

        // Out of water: flop around like a stranded fish.
        if (!field_70170_p.field_72995_K && this.field_70122_E && !this.func_70090_H()) {
            this.field_70181_x += 0.4D;
            this.field_70159_w += (this.field_70146_Z.nextFloat() * 2.0F - 1.0F) * 0.2F;
            this.field_70179_y += (this.field_70146_Z.nextFloat() * 2.0F - 1.0F) * 0.2F;
            this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
            this.field_70122_E = false;
            this.field_70160_al = true;
            func_184185_a(oceanicSounds.getFishFlop(), 1.0F, 1.0F);
        }
    }

    @Override
    protected MobType getMobType() {
        return MobType.DROWNED_DOLPHIN;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    protected SoundEvent func_184639_G() {
        return !this.func_70090_H() ? null : oceanicSounds.getDolphinAmbient();
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return oceanicSounds.getDolphinHurt();
    }

    protected SoundEvent func_184615_bR() {
        return oceanicSounds.getDolphinHurt();
    }

    @Override
    protected EntityLiving createCuredEntity() {
        // Returns null when Oceanic Expanse is not available, so there is then no dolphin to cure
        // into.
        return oceanicEntities.isAvailable() ? oceanicEntities.createDolphin(this.field_70170_p) : null;
    }

    // -- Dolphin's Grace aura -----------------------------------------------

    private void applyDolphinsGrace() {
        double graceRadius = runtimeConfig.get().getDolphin().getGraceRadius();
        java.util.Set<ResourceLocation> graceTargets = runtimeConfig.get().getDolphinGraceTargets();
        // An empty target list, or a radius of zero or less, turns the aura off before the potion
        // is looked up.
        if (graceTargets.isEmpty() || graceRadius <= 0.0D) {
            return;
        }

        Potion potion = getGracePotion();
        if (potion == null) {
            return;
        }

        // The grown bounding box is a cube, and the squared-distance test below trims it to a
        // sphere. With radius 4, a target offset by (3, 3, 0) lies inside the box, but its squared
        // distance of 18 is above 16, so it is skipped.
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(graceRadius);
        for (EntityLivingBase target : field_70170_p.func_72872_a(EntityLivingBase.class, box)) {
            if (target == this || !target.func_70090_H()) {
                continue;
            }
            if (this.func_70068_e(target) > graceRadius * graceRadius) {
                continue;
            }
            if (!matchesTargetList(target, graceTargets)) {
                continue;
            }
            // Uses amplifier 0, no ambient flag, visible particles and the configured duration,
            // and each pass re-applies the effect to every matching target.
            target.func_70690_d(new PotionEffect(
                    potion, runtimeConfig.get().getDolphin().getGraceDuration(), 0, false, true));
        }
    }

    private Potion getGracePotion() {
        if (!graceLookupDone) {
            gracePotion = Potion.field_188414_b.func_82594_a(GRACE_POTION_ID);
            graceLookupDone = true;
        }
        return gracePotion;
    }

    /**
     * Compares the entity's registry name with the targets. When no name is found, only a player
     * can still match, through the id minecraft:player.
     */
    private static boolean matchesTargetList(EntityLivingBase entity, java.util.Set<ResourceLocation> targets) {
        ResourceLocation rl = EntityList.func_191301_a(entity);
        if (rl != null) {
            return targets.contains(rl);
        }
        if (entity instanceof EntityPlayer) {
            return targets.contains(new ResourceLocation("minecraft", "player"));
        }
        return false;
    }
}
