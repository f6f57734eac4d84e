/*
 * Picks a random nearby block of Material.field_151586_h as a wander target and sends the
 * navigator there. func_75250_a stores the target in x, y and z, and func_75249_e reads those
 * fields, so it relies on a successful start check first.
 */
package ru.milelio.mc.ooundeadexpansion.entity.ai.movement;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAISwimWander extends EntityAIBase {
    private final EntityLiving entity;

    private final double speed;

    private final int executionChance;

    private double x;

    private double y;

    private double z;

    /**
     * chance must be positive, because nextInt throws for zero or less; with a chance of 1, the
     * roll passes on every check.
     */
    public EntityAISwimWander(EntityLiving creature, double speedIn, int chance) {
        this.entity = creature;
        this.speed = speedIn;
        this.executionChance = chance;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (!this.entity.func_70090_H())
            return false;
        if (this.entity.func_70681_au().nextInt(this.executionChance) != 0)
            return false;
        Vec3d target = getPosition();
        if (target == null)
            return false;
        this.x = target.field_72450_a;
        this.y = target.field_72448_b;
        this.z = target.field_72449_c;
        return true;
    }

    public boolean func_75253_b() {
        return (!this.entity.func_70661_as().func_75500_f() && this.entity.func_70090_H());
    }

    public void func_75249_e() {
        this.entity.func_70661_as().func_75492_a(this.x, this.y, this.z, this.speed);
    }

    private Vec3d getPosition() {
        // Makes up to 10 tries, each offset by -10..10 on x and z and by -7..7 on y. The first hit
        // returns the block's centre, so block (4, 60, -3) gives (4.5, 60.5, -2.5). If every try
        // misses, the method returns null.
        for (int i = 0; i < 10; i++) {
            BlockPos blockpos = new BlockPos(this.entity.field_70165_t + this.entity.func_70681_au().nextInt(21) - 10.0D, this.entity.field_70163_u + this.entity.func_70681_au().nextInt(15) - 7.0D, this.entity.field_70161_v + this.entity.func_70681_au().nextInt(21) - 10.0D);
            if (this.entity.field_70170_p.func_180495_p(blockpos).func_185904_a() == Material.field_151586_h)
                return new Vec3d(blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.5D, blockpos.func_177952_p() + 0.5D);
        }
        return null;
    }
}
