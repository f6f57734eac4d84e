/*
 * A zombie cow: a zombie animal with a 0.9 by 1.4 size, cow sounds and passenger anchors, which
 * cures into a plain EntityCow. Its one combat change is in the attack override: the base attack
 * decides whether the hit lands, and only then is the upward knock added.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.cow;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

public class EntityZombieCow extends EntityZombieAnimal {

    /**
     * Точки посадки пассажиров (см. {@link PassengerAnchor}) без бокового смещения;
     * у ребёнка высота вдвое меньше.
     */
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(1.36875d, 0.0f);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.684375d, 0.0f);

    public EntityZombieCow(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        this.func_70105_a(0.9f, 1.4f);
        applySize();
    }

    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_COW;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187558_ak;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187562_am;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187560_al;
    }

    protected SoundEvent func_190731_di() {
        return SoundEvents.field_187566_ao;
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        // The base attack runs first and its result is returned unchanged. The lift and the sound
        // follow only a hit that landed on a living entity, so non-living targets are never
        // pushed.
        boolean hit = super.func_70652_k(entityIn);
        if (hit && entityIn instanceof EntityLivingBase) {
            // Подбрасывает цель вверх при ударе.
            entityIn.field_70181_x += 0.4D;
            func_184185_a(SoundEvents.field_187596_cD, 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    protected EntityLiving createCuredEntity() {
        // The cured animal is a fresh EntityCow in this cow's world, and none of the zombie's own
        // state is passed to it here.
        return new EntityCow(this.field_70170_p);
    }
}
