/*
 * Overrides the move helper's update with a steering routine for the case where func_70090_H
 * holds. Outside that case, the routine either zeroes the mob's speed when stopOnLand is set or
 * falls back to the base update.
 */
package ru.milelio.mc.ooundeadexpansion.entity.ai.movement;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.util.math.MathHelper;

public class AquaticMoveHelper extends EntityMoveHelper {
    private final EntityLiving mob;

    private final boolean stopOnLand;

    public AquaticMoveHelper(EntityLiving entity, boolean stopOnLand) {
        super(entity);
        this.mob = entity;
        this.stopOnLand = stopOnLand;
    }

    @Override
    public void func_75641_c() {
        if (this.field_188491_h == EntityMoveHelper.Action.MOVE_TO && !this.mob.func_70661_as().func_75500_f() && this.mob.func_70090_H()) {
            // An extra 0.005 is added to field_70181_x on every update for which func_70055_a
            // reports that material.
            if (this.mob.func_70055_a(Material.field_151586_h))
                this.mob.field_70181_x += 0.005D;
            double dx = this.field_75646_b - this.mob.field_70165_t;
            double dy = this.field_75647_c - this.mob.field_70163_u;
            double dz = this.field_75644_d - this.mob.field_70161_v;
            // dist is func_76133_a of the summed squared offsets, and dy is divided by it before
            // it scales vertical motion.
            double dist = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
            dy /= dist;
            // The angle from func_181159_b(dz, dx) is scaled by 180/π into degrees and shifted by
            // 90.
            float yaw = (float)(MathHelper.func_181159_b(dz, dx) * 57.29577951308232D) - 90.0F;
            // The yaw moves toward the target angle through func_75639_a with 90.0F as its limit
            // argument, and the body yaw then copies the result.
            this.mob.field_70177_z = func_75639_a(this.mob.field_70177_z, yaw, 90.0F);
            this.mob.field_70761_aq = this.mob.field_70177_z;
            float speed = (float)(this.field_75645_e * this.mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
            // Speed eases toward the target by one eighth of the gap on each update: from 0.0
            // toward 0.8 it becomes 0.1, then 0.1875.
            this.mob.func_70659_e(this.mob.func_70689_ay() + (speed - this.mob.func_70689_ay()) * 0.125F);
            this.mob.field_70181_x += this.mob.func_70689_ay() * dy * 0.1D;
            EntityLookHelper look = this.mob.func_70671_ap();
            // By default the look point sits 3 units out along the horizontal offset from the
            // current position.
            double lookX = this.mob.field_70165_t + dx / dist * 3.0D;
            double lookY = this.mob.func_70047_e() + this.mob.field_70163_u + dy / dist * 5.0D;
            double lookZ = this.mob.field_70161_v + dz / dist * 3.0D;
            // While the look helper is looking at something, its stored coordinates replace the
            // computed point.
            if (look.func_180424_b()) {
                lookX = look.func_180423_e();
                lookY = look.func_180422_f();
                lookZ = look.func_180421_g();
            }
            this.mob.func_70671_ap().func_75650_a(lookX, lookY, lookZ, 5.0F, 30.0F);
        } else if (!this.mob.func_70090_H() && this.stopOnLand) {
            this.mob.func_70659_e(0.0F);
        } else {
            // Every other case, such as a non-MOVE_TO action while func_70090_H holds, uses the
            // base update unchanged.
            super.func_75641_c();
        }
    }
}
