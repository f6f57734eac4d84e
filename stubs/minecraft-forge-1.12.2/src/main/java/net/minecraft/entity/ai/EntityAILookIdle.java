// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAILookIdle (kept as a task entry; it never starts).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    public EntityAILookIdle(EntityLiving entity) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
