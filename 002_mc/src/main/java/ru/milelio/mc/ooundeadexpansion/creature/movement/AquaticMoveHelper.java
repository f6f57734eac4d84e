/*
 * Replaces the parent movement update for mobs that swim toward a move target. When the mob is
 * moving to a target and the water-related checks pass, it steers yaw, eases speed and vertical
 * motion toward the target, and nudges the look helper along the direction of travel through
 * AquaticLookPolicy. Out of water it either stops the mob or defers to the parent, depending on
 * stopOnLand.
 */
package ru.milelio.mc.ooundeadexpansion.creature.movement;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.util.math.MathHelper;

/**
 * Movement helper shared by aquatic zombie mobs.
 */
public class AquaticMoveHelper extends EntityMoveHelper {

    /**
     * Targets closer than this are treated as reached; this also keeps the later divisions by dist
     * away from zero.
     */
    private static final double MIN_MOVE_DISTANCE = 1.0E-5;
    private final EntityLiving mob;
    private final boolean stopOnLand;

    /**
     * Creates a helper for {@code mob}.
     */
    public AquaticMoveHelper(EntityLiving mob, boolean stopOnLand) {
        super(mob);
        this.mob = mob;
        this.stopOnLand = stopOnLand;
    }

    @Override
    public void func_75641_c() {
        // The custom swim steering runs only for the MOVE_TO action, while the navigator call
        // returns false and func_70090_H is true; all three must hold.
        if (field_188491_h == Action.MOVE_TO && !mob.func_70661_as().func_75500_f() && mob.func_70090_H()) {
            if (mob.func_70055_a(Material.field_151586_h)) {
                mob.field_70181_x += 0.005;
            }
            double dx = field_75646_b - mob.field_70165_t;
            double dy = field_75647_c - mob.field_70163_u;
            double dz = field_75644_d - mob.field_70161_v;
            double dist = MathHelper.func_76133_a((dx * dx) + (dy * dy) + (dz * dz));
            // Zeroes the mob's speed and returns before any division by a near-zero distance.
            if (dist < MIN_MOVE_DISTANCE) {
                mob.func_70659_e(0.0F);
                return;
            }
            dy /= dist;
            // atan2(dz, dx) in degrees minus 90; for example, a target straight along +z (dx 0, dz
            // 1) gives 90 - 90 = 0.
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            mob.field_70177_z = func_75639_a(mob.field_70177_z, yaw, 90.0F);
            mob.field_70761_aq = mob.field_70177_z;
            float speed = (float) (field_75645_e * mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
            // Moves the current speed one eighth of the way to the target speed per call, so 0.2
            // toward 0.6 becomes 0.25.
            mob.func_70659_e(mob.func_70689_ay() + ((speed - mob.func_70689_ay()) * 0.125F));
            mob.field_70181_x += mob.func_70689_ay() * dy * 0.1;

            EntityLookHelper look = mob.func_70671_ap();
            // The look point is 3 blocks ahead horizontally and 5 times the scaled vertical
            // component from eye height along the direction of travel.
            double movementLookX = mob.field_70165_t + ((dx / dist) * 3.0);
            double movementLookY = mob.func_70047_e() + mob.field_70163_u + ((dy / dist) * 5.0);
            double movementLookZ = mob.field_70161_v + ((dz / dist) * 3.0);
            boolean hasActiveLook = look.func_180424_b();
            // Each axis is resolved separately: with an active look target it moves one eighth
            // toward the movement point, otherwise it jumps straight to it.
            double lookX = AquaticLookPolicy.resolve(look.func_180423_e(), movementLookX, hasActiveLook);
            double lookY = AquaticLookPolicy.resolve(look.func_180422_f(), movementLookY, hasActiveLook);
            double lookZ = AquaticLookPolicy.resolve(look.func_180421_g(), movementLookZ, hasActiveLook);
            look.func_75650_a(lookX, lookY, lookZ, 5.0F, 30.0F);
        } else if (!mob.func_70090_H() && stopOnLand) {
            mob.func_70659_e(0.0F);
        } else {
            super.func_75641_c();
        }
    }
}
