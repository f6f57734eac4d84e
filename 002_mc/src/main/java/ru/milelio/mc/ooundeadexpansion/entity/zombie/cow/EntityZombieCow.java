/*
 * Zombie cow that takes its stats from ModConfig.ZOMBIE_COW and cures into a vanilla EntityCow.
 * Its melee attack keeps the superclass damage handling and adds a toss upward on a successful
 * hit.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.cow;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

public class EntityZombieCow extends EntityZombieAnimal {

    public EntityZombieCow(World worldIn) {
        super(worldIn);
        func_70105_a(0.9F, 1.4F);
        applySize();
    }

    @Override
    protected ModConfig.StatsConfig getStatsConfig() {
        return ModConfig.ZOMBIE_COW.stats;
    }

    /**
     * Fixed vanilla SoundEvents for each sound hook. The damage source has no effect on which hurt
     * sound is chosen.
     */
    @Override protected SoundEvent func_184639_G()                  { return SoundEvents.field_187558_ak; }
    @Override protected SoundEvent func_184601_bQ(DamageSource src) { return SoundEvents.field_187562_am; }
    @Override protected SoundEvent func_184615_bR()                 { return SoundEvents.field_187560_al; }
    @Override protected SoundEvent func_190731_di()                 { return SoundEvents.field_187566_ao; }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        // The upward push and the sound only happen when the superclass returns true and the
        // target is an EntityLivingBase. The result is returned unchanged either way.
        boolean hit = super.func_70652_k(entityIn);

        // Successful hits toss the target upward
        if (hit && entityIn instanceof EntityLivingBase) {
            // Adds 0.4 to the target's vertical motion instead of setting it, so a target already
            // moving up is pushed higher. Players are affected too, since they are
            // EntityLivingBase.
            entityIn.field_70181_x += 0.4D;
            func_184185_a(SoundEvents.field_187596_cD, 1.0F, 1.0F);
        }

        return hit;
    }

    @Override
    protected EntityLiving createCuredEntity() {
        // Created in the same world as the zombie.
        return new EntityCow(field_70170_p);
    }
}
