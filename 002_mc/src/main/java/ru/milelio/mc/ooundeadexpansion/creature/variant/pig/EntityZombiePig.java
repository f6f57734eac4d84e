/*
 * Defines a zombified pig that uses vanilla pig sounds and cures back into a plain EntityPig. On
 * death, on the server only, it may leave a shrinking area-effect cloud whose radius, duration and
 * potion list are read from the runtime configuration at the moment of death. Each configured
 * effect is looked up in the potion registry and rolled against its chance. The cloud is spawned
 * only when at least one effect made it in.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.pig;

import java.util.List;

import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.EffectSpec;
import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

public class EntityZombiePig extends EntityZombieAnimal {
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.86875D, 0.0F);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.434375D, 0.0F);

    private final RuntimeConfigService runtimeConfig;

    public EntityZombiePig(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);


        this.runtimeConfig = runtimeConfig;
        func_70105_a(0.9F, 0.9F);
        applySize();
    }


    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_PIG;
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
        return SoundEvents.field_187697_dL;
    }


    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187703_dN;
    }


    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187700_dM;
    }


    protected SoundEvent func_190731_di() {
        return SoundEvents.field_187709_dP;
    }


    @Override
    protected EntityLiving createCuredEntity() {
        return new EntityPig(field_70170_p);
    }


    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // The cloud is created only on the server, so clients do not spawn a duplicate entity.
        if (!field_70170_p.field_72995_K) {
            spawnDeathCloud();
        }
    }


    private void spawnDeathCloud() {
        List<EffectSpec> effects = runtimeConfig.get().getPigDeathCloudEffects();
        // An empty list turns the feature off, so no cloud entity is even built.
        if (effects.isEmpty()) {
            return;
        }

        EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(field_70170_p, field_70165_t, field_70163_u, field_70161_v);
        // Radius and duration must be set before the shrink rate is derived from them; for
        // example, radius 3 and duration 600 give -3 / 600 = -0.005 per tick.
        cloud.func_184483_a((float) runtimeConfig.get().getPig().getDeathCloudRadius());
        cloud.func_184486_b(runtimeConfig.get().getPig().getDeathCloudDuration());
        // Shrink the cloud evenly so it vanishes by the end of its duration
        cloud.func_184487_c(-cloud.func_184490_j() / cloud.func_184489_o());

        boolean added = false;
        for (EffectSpec effect : effects) {
            Potion potion = Potion.field_188414_b.func_82594_a(effect.getPotionId());
            // Unknown potion ids are skipped. A chance of 1.0 or more always applies; otherwise
            // the effect is kept only when nextFloat is below the chance, so 0.25 passes about one
            // roll in four.
            if (potion == null || (effect.getChance() < 1.0F && field_70146_Z.nextFloat() >= effect.getChance())) {
                continue;
            }
            cloud.func_184496_a(new PotionEffect(potion, effect.getDuration(), effect.getAmplifier()));
            added = true;
        }

        // A cloud with no effects is discarded rather than spawned.
        if (added) {
            field_70170_p.func_72838_d(cloud);
        }
    }
}
