// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): PathNavigate (no pathfinding: a path is its target point, and the entity steps straight toward it).
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class PathNavigate {
    protected EntityLiving field_75515_a;
    protected World field_75513_b;
    @Nullable
    protected Path field_75514_c;
    protected double field_75511_d;

    public PathNavigate(EntityLiving entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    @Nullable
    public Path func_75488_a(double x, double y, double z) {
        // Unlike Minecraft, which can give null when no route is found, this stub always returns a
        // path, so the move calls always return true.
        return new Path(x, y, z);
    }

    @Nullable
    public Path func_75494_a(Entity target) {
        return func_75488_a(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        return func_75484_a(func_75488_a(x, y, z), speed);
    }

    public boolean func_75497_a(Entity target, double speed) {
        return func_75484_a(func_75494_a(target), speed);
    }

    public boolean func_75484_a(@Nullable Path path, double speed) {
        this.field_75514_c = path;
        this.field_75511_d = speed;
        return path != null;
    }

    @Nullable
    public Path func_75505_d() {
        return field_75514_c;
    }

    public void func_75499_g() {
        field_75514_c = null;
    }

    public boolean func_75500_f() {
        return field_75514_c == null;
    }

    public void func_75501_e() {
        if (field_75514_c == null) {
            return;
        }
        Path p = field_75514_c;
        double dx = p.x - field_75515_a.field_70165_t;
        double dz = p.z - field_75515_a.field_70161_v;
        if (dx * dx + dz * dz < field_75515_a.field_70130_N * field_75515_a.field_70130_N) {
            func_75499_g();
        } else {
            field_75515_a.func_70605_aq().func_75642_a(p.x, p.y, p.z, field_75511_d);
        }
    }
}
