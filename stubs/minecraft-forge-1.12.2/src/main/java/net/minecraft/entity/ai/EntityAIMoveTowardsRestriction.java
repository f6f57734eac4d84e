// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAIMoveTowardsRestriction (kept as a task entry; it never starts).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIMoveTowardsRestriction extends EntityAIBase {
    public EntityAIMoveTowardsRestriction(EntityCreature creature, double speed) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
