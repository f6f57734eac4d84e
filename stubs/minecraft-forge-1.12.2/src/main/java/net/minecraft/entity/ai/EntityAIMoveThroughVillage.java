// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAIMoveThroughVillage (kept as a task entry; it never starts).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIMoveThroughVillage extends EntityAIBase {
    public EntityAIMoveThroughVillage(EntityCreature creature, double speed, boolean isNocturnal) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
