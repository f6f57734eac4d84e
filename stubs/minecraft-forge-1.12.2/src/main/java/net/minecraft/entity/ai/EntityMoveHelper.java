// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityMoveHelper.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntityMoveHelper {
    protected final EntityLiving field_75648_a;
    protected double field_75646_b;
    protected double field_75647_c;
    protected double field_75644_d;
    protected double field_75645_e;
    protected Action field_188491_h = Action.WAIT;

    public EntityMoveHelper(EntityLiving entity) {
        this.field_75648_a = entity;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        field_75646_b = x;
        field_75647_c = y;
        field_75644_d = z;
        field_75645_e = speed;
        field_188491_h = Action.MOVE_TO;
    }

    public void func_75641_c() {
        if (field_188491_h != Action.MOVE_TO) {
            field_75648_a.moveForward = 0.0F;
            return;
        }
        field_188491_h = Action.WAIT;
        double dx = field_75646_b - field_75648_a.field_70165_t;
        double dz = field_75644_d - field_75648_a.field_70161_v;
        // Only horizontal distance is checked and no jump is ever set, unlike Minecraft, whose
        // check includes height and which jumps at a target above step height.
        if (dx * dx + dz * dz < 2.5E-7D) {
            field_75648_a.moveForward = 0.0F;
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        field_75648_a.field_70177_z = func_75639_a(field_75648_a.field_70177_z, yaw, 90.0F);
        field_75648_a.func_70659_e((float) (field_75645_e * field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
    }

    protected float func_75639_a(float from, float to, float maxDelta) {
        float delta = to - from;
        delta = ((delta % 360.0F) + 540.0F) % 360.0F - 180.0F;
        delta = Math.max(-maxDelta, Math.min(maxDelta, delta));
        float result = from + delta;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }
        return result;
    }

    public enum Action {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
