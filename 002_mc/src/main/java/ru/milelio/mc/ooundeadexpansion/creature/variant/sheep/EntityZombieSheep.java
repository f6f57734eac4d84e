/*
 * Defines a zombie sheep on top of EntityZombieAnimal. It supplies its mob type, fixed passenger
 * anchors for adult and child bodies, and four sound overrides that each return a fixed vanilla
 * SoundEvent. Curing turns it into a plain EntitySheep. Knockback scaling reads the sheep section
 * of the runtime config on every call, so a changed config value applies to entities that already
 * exist.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.sheep;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

public class EntityZombieSheep extends EntityZombieAnimal {
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(1.2375, 0.0F);
    /**
     * The child anchor height is exactly half the adult one: 1.2375 / 2 = 0.61875.
     */
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.61875, 0.0F);

    public EntityZombieSheep(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        func_70105_a(0.9F, 1.3F);
        // applySize is called only after func_70105_a has received the sheep's 0.9 by 1.3
        // dimensions.
        applySize();
    }

    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_SHEEP;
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
        return SoundEvents.field_187757_eG;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187761_eI;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187759_eH;
    }

    protected SoundEvent func_190731_di() {
        return SoundEvents.field_187765_eK;
    }

    @Override
    protected EntityLiving createCuredEntity() {
        return new EntitySheep(field_70170_p);
    }

    /**
     * Adds 0.5 per configured extra level and returns the input unchanged when the level is zero
     * or negative. For example, strength 1.0 with level 3 gives 1.0 + 1.5 = 2.5.
     */
    public float modifyKnockbackStrength(float strength) {
        int extra = getRuntimeConfigService().get().getSheep().getExtraKnockbackLevel();
        if (extra <= 0) return strength;
        
        return strength + (extra * 0.5f);
    }
}
