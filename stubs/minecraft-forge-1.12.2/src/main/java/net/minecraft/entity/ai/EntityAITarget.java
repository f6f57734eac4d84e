// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAITarget.
package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

public abstract class EntityAITarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    protected boolean field_75297_f;
    protected final boolean nearbyOnly;
    protected EntityLivingBase target;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this(creature, checkSight, false);
    }

    public EntityAITarget(EntityCreature creature, boolean checkSight, boolean onlyNearby) {
        this.field_75299_d = creature;
        this.field_75297_f = checkSight;
        this.nearbyOnly = onlyNearby;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase current = field_75299_d.func_70638_az();
        if (current == null || !current.func_70089_S() || field_75299_d.func_184191_r(current)) {
            return false;
        }
        double range = func_111175_f();
        if (field_75299_d.func_70068_e(current) > range * range) {
            return false;
        }
        // Lost sight ends the task at once; Minecraft allows 60 unseen ticks by default.
        if (field_75297_f && !field_75299_d.func_70635_at().func_75522_a(current)) {
            return false;
        }
        if (current instanceof EntityPlayer && (((EntityPlayer) current).func_184812_l_() || ((EntityPlayer) current).func_175149_v())) {
            return false;
        }
        return true;
    }

    protected double func_111175_f() {
        IAttributeInstance range = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0D : range.func_111126_e();
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        target = null;
    }

    protected boolean func_75296_a(@Nullable EntityLivingBase candidate, boolean includeInvincibles) {
        if (candidate == null || candidate == field_75299_d || !candidate.func_70089_S()
                || !field_75299_d.func_70686_a(candidate.getClass()) || field_75299_d.func_184191_r(candidate)) {
            return false;
        }
        if (candidate instanceof EntityPlayer && !includeInvincibles
                && (((EntityPlayer) candidate).func_184812_l_() || ((EntityPlayer) candidate).func_175149_v())) {
            return false;
        }
        // nearbyOnly is never checked here, and no pet-owner checks run; Minecraft rejects targets
        // that cannot be easily reached when it is set.
        return field_75299_d.func_180485_d(candidate.func_180425_c())
                && (!field_75297_f || field_75299_d.func_70635_at().func_75522_a(candidate));
    }
}
