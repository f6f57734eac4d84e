// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): RayTraceResult, here only an entity hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {
    public Entity field_72308_g;

    public RayTraceResult(Entity entityHit) {
        this.field_72308_g = entityHit;
    }
}
