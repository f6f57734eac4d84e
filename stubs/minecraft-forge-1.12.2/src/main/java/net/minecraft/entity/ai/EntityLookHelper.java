// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityLookHelper.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityLookHelper {
    private final EntityLiving entity;
    private boolean isLooking;
    private double posX;
    private double posY;
    private double posZ;

    public EntityLookHelper(EntityLiving entity) {
        this.entity = entity;
    }

    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        double y = target instanceof EntityLivingBase
                ? target.field_70163_u + target.func_70047_e()
                : target.field_70163_u + target.field_70131_O / 2.0D;
        func_75650_a(target.field_70165_t, y, target.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        posX = x;
        posY = y;
        posZ = z;
        isLooking = true;
    }

    public void func_75649_a() {
        if (isLooking) {
            isLooking = false;
            // Snaps the head yaw and ignores turn limits and pitch; Minecraft turns within those
            // limits each tick and sets pitch.
            entity.field_70759_as = (float) (Math.atan2(posZ - entity.field_70161_v, posX - entity.field_70165_t) * (180D / Math.PI)) - 90.0F;
        }
    }

    public boolean func_180424_b() {
        return isLooking;
    }

    public double func_180423_e() {
        return posX;
    }

    public double func_180422_f() {
        return posY;
    }

    public double func_180421_g() {
        return posZ;
    }
}
