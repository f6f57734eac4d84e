// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAIHurtByTarget.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;

public class EntityAIHurtByTarget extends EntityAITarget {
    private final boolean entityCallsForHelp;
    private final Class<?>[] excludedReinforcementTypes;
    private int revengeTimerOld;

    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
        super(creature, true);
        this.entityCallsForHelp = entityCallsForHelp;
        this.excludedReinforcementTypes = excludedReinforcementTypes;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        return field_75299_d.func_142015_aE() != revengeTimerOld && func_75296_a(field_75299_d.func_70643_av(), false);
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        target = field_75299_d.func_70638_az();
        // Minecraft also sets unseen-memory ticks to 300 here.
        revengeTimerOld = field_75299_d.func_142015_aE();
        if (entityCallsForHelp) {
            func_190105_f();
        }
    }

    protected void func_190105_f() {
        double range = func_111175_f();
        EntityLivingBase revenge = field_75299_d.func_70643_av();
        AxisAlignedBB box = new AxisAlignedBB(field_75299_d.field_70165_t, field_75299_d.field_70163_u, field_75299_d.field_70161_v,
                field_75299_d.field_70165_t + 1.0D, field_75299_d.field_70163_u + 1.0D, field_75299_d.field_70161_v + 1.0D)
                .func_72314_b(range, 10.0D, range);
        for (EntityCreature other : field_75299_d.field_70170_p.func_72872_a(field_75299_d.getClass(), box)) {
            // Unlike Minecraft, a tamed mob also rallies helpers with a different owner.
            if (other != field_75299_d && other.func_70638_az() == null && !other.func_184191_r(revenge) && !excluded(other)) {
                other.func_70624_b(revenge);
            }
        }
    }

    private boolean excluded(EntityCreature other) {
        for (Class<?> cls : excludedReinforcementTypes) {
            if (cls == other.getClass()) {
                return true;
            }
        }
        return false;
    }
}
