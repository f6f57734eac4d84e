// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntitySenses (no blocks to trace: whatever is visible is seen).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses {
    private final EntityLiving entity;

    public EntitySenses(EntityLiving entity) {
        this.entity = entity;
    }

    public boolean func_75522_a(Entity target) {
        return !target.func_82150_aj() && target.field_70170_p == entity.field_70170_p;
    }
}
