package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.living_update;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.event.entity.living.LivingEvent;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.TargetFilters;

/**
 * Stops a horse eating grass while a zombie is near, then drops zombie targets that TargetFilters
 * no longer allows, so a target that has become invalid is released instead of pursued.
 */
public final class LivingUpdateService {
    private static final double AVOID_DISTANCE = 8.0D;

    private static final double VERTICAL_DISTANCE = 3.0D;

    private final ZombieClassifier zombieClassifier;

    public LivingUpdateService(ZombieClassifier zombieClassifier) {
        this.zombieClassifier = zombieClassifier;
    }

    public void handle(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        // Skips the event when the world's field_72995_K flag is set.
        if (living.field_70170_p.field_72995_K) {
            return;
        }

        // Horse grass suppression runs before target cleanup.
        suppressHorseGrassEating(living);
        cleanUpTargets(living);
    }

    /**
     * Прерывает поедание травы лошадью, пока рядом зомби.
     */
    private void suppressHorseGrassEating(EntityLivingBase living) {
        // Cheap checks come first, since this runs on every living update. The entity search
        // below only runs for AbstractHorse instances.
        if (!(living instanceof AbstractHorse)) {
            return;
        }

        AbstractHorse horse = (AbstractHorse) living;
        // Horses for which func_110204_cc() is false are left untouched.
        if (!horse.func_110204_cc()) {
            return;
        }

        if (hasNearbyZombie(horse)) {
            // This only ever sets false. Nothing here sets it back once zombies are gone.
            horse.func_110227_p(false);
        }
    }

    /** Есть ли рядом с лошадью зомби. */
    private boolean hasNearbyZombie(AbstractHorse horse) {
        // AVOID_DISTANCE is applied to both horizontal axes and VERTICAL_DISTANCE to the vertical
        // one, so the search area is wider than it is tall.
        AxisAlignedBB box = horse.func_174813_aQ().func_72314_b(
                AVOID_DISTANCE,
                VERTICAL_DISTANCE,
                AVOID_DISTANCE);

        List<EntityLivingBase> candidates = horse.field_70170_p.func_175647_a(
                EntityLivingBase.class,
                box,
                this.zombieClassifier::isZombie);

        // A single match is enough. The zombie test is ZombieClassifier.isZombie, the same rule
        // used by the ocelot and registry selectors.
        return !candidates.isEmpty();
    }

    private void cleanUpTargets(EntityLivingBase living) {
        // Skips non-EntityLiving entities and anything ZombieClassifier does not count as a zombie.
        if (!(living instanceof EntityLiving) || !this.zombieClassifier.isZombie(living)) {
            return;
        }

        EntityLiving entity = (EntityLiving) living;
        EntityLivingBase currentTarget = entity.func_70638_az();
        // The two targets are checked independently, so a valid one is kept even when the other is
        // cleared.
        if (currentTarget != null && !TargetFilters.canTarget(currentTarget)) {
            entity.func_70624_b(null);
        }

        EntityLivingBase revengeTarget = entity.func_70643_av();
        if (revengeTarget != null && !TargetFilters.canTarget(revengeTarget)) {
            entity.func_70604_c(null);
        }
    }
}
