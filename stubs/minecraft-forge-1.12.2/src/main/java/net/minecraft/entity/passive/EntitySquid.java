// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntitySquid.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySquid extends EntityWaterMob {
    /**
     * Public here, though private in the game, so callers can read them.
     */
    public float randomMotionVecX;
    public float randomMotionVecY;
    public float randomMotionVecZ;

    public EntitySquid(World world) {
        super(world);
        func_70105_a(0.8F, 0.8F);
    }

    public void func_175568_b(float x, float y, float z) {
        randomMotionVecX = x;
        randomMotionVecY = y;
        randomMotionVecZ = z;
    }
}
