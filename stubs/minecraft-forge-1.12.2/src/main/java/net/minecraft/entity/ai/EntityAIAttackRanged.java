// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAIAttackRanged.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;

public class EntityAIAttackRanged extends EntityAIBase {
    private final EntityLiving entityHost;
    private final IRangedAttackMob rangedAttackEntityHost;
    private final double entityMoveSpeed;
    private final int maxRangedAttackTime;
    private final float maxAttackDistance;
    private EntityLivingBase attackTarget;
    private int rangedAttackTime = -1;

    public EntityAIAttackRanged(IRangedAttackMob attacker, double moveSpeed, int maxAttackTime, float maxAttackDistance) {
        if (!(attacker instanceof EntityLivingBase)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        }
        this.rangedAttackEntityHost = attacker;
        this.entityHost = (EntityLiving) attacker;
        this.entityMoveSpeed = moveSpeed;
        this.maxRangedAttackTime = maxAttackTime;
        this.maxAttackDistance = maxAttackDistance;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = entityHost.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        attackTarget = target;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return func_75250_a() || !entityHost.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75251_c() {
        attackTarget = null;
        rangedAttackTime = -1;
        rangedAttackEntityHost.func_184724_a(false);
    }

    @Override
    public void func_75246_d() {
        if (attackTarget == null) {
            return;
        }
        double distSq = entityHost.func_70092_e(attackTarget.field_70165_t, attackTarget.func_174813_aQ().field_72338_b, attackTarget.field_70161_v);
        boolean canSee = entityHost.func_70635_at().func_75522_a(attackTarget);
        boolean inRange = distSq <= (double) (maxAttackDistance * maxAttackDistance);
        if (inRange && canSee) {
            // Stops as soon as the target is in range and seen; Minecraft waits for 20 ticks of
            // sight.
            entityHost.func_70661_as().func_75499_g();
        } else {
            entityHost.func_70661_as().func_75497_a(attackTarget, entityMoveSpeed);
        }
        entityHost.func_70671_ap().func_75651_a(attackTarget, 30.0F, 30.0F);
        // From -1 the first shot comes at once and gaps stay fixed; Minecraft waits a delay scaled
        // by distance.
        if (--rangedAttackTime <= 0 && inRange && canSee) {
            float f = (float) Math.sqrt(distSq) / maxAttackDistance;
            rangedAttackEntityHost.func_82196_d(attackTarget, Math.max(0.1F, Math.min(1.0F, f)));
            rangedAttackTime = maxRangedAttackTime;
        }
    }
}
