/*
 * Zombie dolphin that swims using a swimmer navigator, an aquatic move helper and an extra wander
 * task, and spawns only in water within a configured height band. On the server, every 20 ticks
 * while in water, it gives a dolphins-grace effect to nearby in-water living entities whose ids
 * are in the configured list. The potion is looked up only once. When stranded on land it hops
 * randomly. Its sounds and the cured dolphin come from OECompat.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.dolphin;

import java.util.List;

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

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.compat.OECompat;
import ru.milelio.mc.ooundeadexpansion.entity.ai.movement.AquaticMoveHelper;
import ru.milelio.mc.ooundeadexpansion.entity.ai.movement.EntityAISwimWander;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityAquaticZombie;

public class EntityZombieDolphin extends EntityAquaticZombie {

    /**
     * Looked up in the potion registry. If nothing is registered under this id, grace is never
     * applied.
     */
    private static final ResourceLocation GRACE_POTION_ID =
            new ResourceLocation("oe", "dolphins_grace");

    private Potion gracePotion;
    /**
     * Marks that the lookup has run, so a missing potion stays cached as null and is not searched
     * for again on each pulse.
     */
    private boolean graceLookupDone;

    public EntityZombieDolphin(World worldIn) {
        super(worldIn, 0.9F, 0.6F);
        this.field_70765_h = new AquaticMoveHelper(this, true);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(4, new EntityAISwimWander(this, 1.0D, 10));
    }

    /**
     * Uses swimmer pathfinding.
     */
    @Override
    protected PathNavigate func_175447_b(World worldIn) {
        return new PathNavigateSwimmer(this, worldIn);
    }

    /**
     * Spawns only in water within the configured height range.
     */
    @Override
    public boolean func_70601_bi() {
        BlockPos pos = new BlockPos(this);

        // Height is checked before the block lookup and canSpawnInWaterHere, and && stops at the
        // first failure.
        return isConfiguredSpawnHeight(pos.func_177956_o())
                && this.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h
                && canSpawnInWaterHere();
    }

    public static boolean isConfiguredSpawnHeight(int y) {
        // Min and max are put in order here, so minSpawnY 60 with maxSpawnY 40 still accepts 40 to
        // 60 inclusive.
        int min = Math.min(ModConfig.ZOMBIE_DOLPHIN.minSpawnY, ModConfig.ZOMBIE_DOLPHIN.maxSpawnY);
        int max = Math.max(ModConfig.ZOMBIE_DOLPHIN.minSpawnY, ModConfig.ZOMBIE_DOLPHIN.maxSpawnY);
        return y >= min && y <= max;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Runs server side only, once every 20 ticks of the entity's age, and only while the
        // dolphin is in water.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 20 == 0 && this.func_70090_H()) {
            applyDolphinsGrace();
        }

        /**
         * If stranded on land, it flops like a dead fish.
         */
        if (!this.field_70170_p.field_72995_K
                && this.field_70122_E
                && !this.func_70090_H()) {
            this.field_70181_x += 0.4D;
            this.field_70159_w += (this.field_70146_Z.nextFloat() * 2.0F - 1.0F) * 0.2F;
            this.field_70179_y += (this.field_70146_Z.nextFloat() * 2.0F - 1.0F) * 0.2F;
            this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
            this.field_70122_E = false;
            this.field_70160_al = true;
            this.func_184185_a(OECompat.getFishFlop(), 1.0F, 1.0F);
        }
    }

    @Override
    protected ModConfig.StatsConfig getStatsConfig() {
        return ModConfig.ZOMBIE_DOLPHIN.stats;
    }

    @Override
    protected SoundEvent func_184639_G() {
        if (!this.func_70090_H()) {
            // Returning null out of water means no ambient sound plays.
            return null;
        }
        return OECompat.getDolphinAmbient();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return OECompat.getDolphinHurt();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        // The death sound reuses the hurt sound.
        return OECompat.getDolphinHurt();
    }

    @Override
    protected EntityLiving createCuredEntity() {
        return OECompat.createDolphin(this.field_70170_p);
    }

    private void applyDolphinsGrace() {
        ModConfig.ZombieDolphin cfg = ModConfig.ZOMBIE_DOLPHIN;

        // A null or empty target list, or a radius that is not positive, turns grace off before
        // any potion lookup or entity search.
        if (cfg.graceTargets == null || cfg.graceTargets.length == 0 || cfg.graceRadius <= 0.0D) {
            return;
        }

        Potion potion = getGracePotion();
        if (potion == null) {
            return;
        }

        // The grown bounding box is a cube, and the squared-distance check below trims it to a
        // sphere. With radius 4, an entity offset 4 on all three axes sits inside the box, but its
        // squared distance of 48 exceeds 16, so it is skipped.
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(cfg.graceRadius);
        List<EntityLivingBase> nearby = this.field_70170_p.func_72872_a(EntityLivingBase.class, box);

        for (EntityLivingBase target : nearby) {
            // Skips the dolphin itself and any entity that is not in water.
            if (target == this || !target.func_70090_H()) {
                continue;
            }

            if (this.func_70068_e(target) > cfg.graceRadius * cfg.graceRadius) {
                continue;
            }

            if (matchesTargetList(target, cfg.graceTargets)) {
                // Amplifier 0, not ambient, particles shown. The duration is graceDuration in
                // ticks and is applied again on every 20-tick pulse.
                target.func_70690_d(new PotionEffect(potion, cfg.graceDuration, 0, false, true));
            }
        }
    }

    private Potion getGracePotion() {
        if (!graceLookupDone) {
            gracePotion = Potion.field_188414_b.func_82594_a(GRACE_POTION_ID);
            graceLookupDone = true;
        }
        return gracePotion;
    }

    private static boolean matchesTargetList(EntityLivingBase entity, String[] names) {
        ResourceLocation rl = EntityList.func_191301_a(entity);
        // Players have no EntityList key, so they match through the literal minecraft:player.
        String id = rl != null ? rl.toString() : entity instanceof EntityPlayer ? "minecraft:player" : "";

        for (String name : names) {
            // Config names are trimmed, so entries with surrounding spaces still match. Matching
            // is otherwise exact and case-sensitive.
            if (id.equals(name.trim())) {
                return true;
            }
        }

        return false;
    }
}
