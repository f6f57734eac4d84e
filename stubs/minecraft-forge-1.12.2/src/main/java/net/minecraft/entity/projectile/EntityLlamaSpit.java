// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityLlamaSpit.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityLlamaSpit extends Entity {
    public EntityLlamaSpit(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    /** Moves by motion; every entity the move sweeps through is reported to onHit until the spit is dead. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        AxisAlignedBB b = func_174813_aQ();
        AxisAlignedBB m = b.func_72317_d(field_70159_w, field_70181_x, field_70179_y);
        AxisAlignedBB swept = new AxisAlignedBB(Math.min(b.field_72340_a, m.field_72340_a), Math.min(b.field_72338_b, m.field_72338_b),
                Math.min(b.field_72339_c, m.field_72339_c), Math.max(b.field_72336_d, m.field_72336_d),
                Math.max(b.field_72337_e, m.field_72337_e), Math.max(b.field_72334_f, m.field_72334_f));
        for (Entity hit : field_70170_p.func_72839_b(this, swept)) {
            if (field_70128_L) {
                return;
            }
            func_190536_a(new RayTraceResult(hit));
        }
        if (!field_70128_L) {
            // Unlike Minecraft, the spit here keeps its motion each tick with no drag or gravity
            // and is not stopped by blocks.
            func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        }
    }

    public void func_190536_a(RayTraceResult result) {
        if (!field_70170_p.field_72995_K) {
            // Unlike Minecraft, where a hit entity also takes 1 point of projectile damage
            // credited to the spit's owner, this stub only kills the spit.
            func_70106_y();
        }
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        x = x / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        y = y / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        z = z / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        field_70159_w = x * velocity;
        field_70181_x = y * velocity;
        field_70179_y = z * velocity;
        field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
        field_70125_A = (float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * (180D / Math.PI));
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
