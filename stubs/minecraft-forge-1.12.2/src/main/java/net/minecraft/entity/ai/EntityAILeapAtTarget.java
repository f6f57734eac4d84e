// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAILeapAtTarget (kept as a task entry; it never starts).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILeapAtTarget extends EntityAIBase {
    public EntityAILeapAtTarget(EntityLiving entity, float leapMotionY) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
