// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAIAttackMelee.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;

public class EntityAIAttackMelee extends EntityAIBase {
    protected EntityCreature field_75441_b;
    protected int field_75439_d;
    protected double speedTowardsTarget;
    protected boolean longMemory;
    private Path path;
    private int delayCounter;

    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.speedTowardsTarget = speed;
        this.longMemory = useLongMemory;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        path = field_75441_b.func_70661_as().func_75494_a(target);
        return path != null || func_179512_a(target) >= distanceSq(target);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        if (target instanceof EntityPlayer && (((EntityPlayer) target).func_184812_l_() || ((EntityPlayer) target).func_175149_v())) {
            return false;
        }
        // Creative or spectator players end the task even without long memory, and no home-range
        // check runs; Minecraft tests players only with long memory.
        return longMemory || !field_75441_b.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75484_a(path, speedTowardsTarget);
        delayCounter = 0;
    }

    @Override
    public void func_75251_c() {
        // Minecraft also clears a creative or spectator attack target here.
        field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null) {
            return;
        }
        field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // Repaths every 4 to 10 ticks without Minecraft's sight requirement or its distance and
        // failed-path delays.
        if (--delayCounter <= 0) {
            delayCounter = 4 + field_75441_b.func_70681_au().nextInt(7);
            field_75441_b.func_70661_as().func_75497_a(target, speedTowardsTarget);
        }
        field_75439_d = Math.max(field_75439_d - 1, 0);
        func_190102_a(target, distanceSq(target));
    }

    protected void func_190102_a(EntityLivingBase target, double distanceSq) {
        if (distanceSq <= func_179512_a(target) && field_75439_d <= 0) {
            field_75439_d = 20;
            field_75441_b.func_184609_a(EnumHand.MAIN_HAND);
            field_75441_b.func_70652_k(target);
        }
    }

    protected double func_179512_a(EntityLivingBase target) {
        return field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
    }

    private double distanceSq(EntityLivingBase target) {
        return field_75441_b.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
    }
}
