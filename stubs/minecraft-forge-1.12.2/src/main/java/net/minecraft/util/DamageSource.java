// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): DamageSource, a damage type with its direct and true source.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public final String damageType;
    private Entity immediateSource;
    private Entity trueSource;
    private boolean projectile;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return func_188403_a(mob, mob);
    }

    public static DamageSource func_188403_a(Entity source, @Nullable EntityLivingBase indirect) {
        DamageSource result = new DamageSource("mob");
        result.immediateSource = source;
        result.trueSource = indirect;
        return result;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    /** Stand-in: whether {@link #func_76349_b} marked it. */
    public boolean isProjectile() {
        return projectile;
    }

    /** Stand-in: the entity that dealt the hit directly (the projectile, or the mob itself). */
    @Nullable
    public Entity getImmediateSource() {
        return immediateSource;
    }

    @Nullable
    public Entity func_76346_g() {
        return trueSource;
    }
}
