/*
 * Makes a squid swim away from the nearest valid zombie by pushing it directly each tick instead
 * of using pathing. It uses its own finder and validity test rather than the IOC strategies, so
 * changes to is-valid-avoidance-target do not reach it. func_75250_a stores the zombie and
 * func_75251_c drops it.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.task;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.util.math.MathHelper;

import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;

public class EntityAISquidAvoidZombie extends EntityAIBase {

    private final EntitySquid squid;
    private final float avoidDistance;
    private final float speed;
    private EntityLivingBase closestZombie;

    public EntityAISquidAvoidZombie(EntitySquid squid, float avoidDistance, float speed) {
        this.squid = squid;
        this.avoidDistance = avoidDistance;
        this.speed = speed;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        closestZombie = findClosestZombie();
        return closestZombie != null;
    }

    @Override
    public boolean func_75253_b() {
        // getDistanceSq is compared with avoidDistance squared, so it must stay a squared
        // distance.
        return isValidZombie(closestZombie)
                && getDistanceSq(closestZombie) <= avoidDistance * avoidDistance;
    }

    @Override
    public void func_75251_c() {
        closestZombie = null;
    }

    @Override
    public void func_75246_d() {
        if (!isValidZombie(closestZombie)) {
            return;
        }

        // The vertical offset is included, so the squid is pushed up or down as well as sideways.
        double dx = squid.field_70165_t - closestZombie.field_70165_t;
        double dy = squid.field_70163_u - closestZombie.field_70163_u;
        double dz = squid.field_70161_v - closestZombie.field_70161_v;
        double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
        // Zero length means squid and zombie share a position, so there is no direction and
        // dividing would give NaN.
        if (distance <= 0.0D) {
            return;
        }

        // Each axis is the unit away vector times speed. For example, offsets (3, 0, 4) give
        // distance 5, and with speed 0.2 the push is (0.12, 0, 0.16).
        squid.func_175568_b((float) (dx / distance) * speed, (float) (dy / distance) * speed, (float) (dz / distance) * speed);
    }

    private EntityLivingBase findClosestZombie() {
        // Uses the same box arguments as FindClosestZombieTargetStrategy. The nearest valid
        // candidate wins, a tie keeps the earlier entry, and no candidate gives null.
        List<EntityLivingBase> candidates = squid.field_70170_p.func_175647_a(
                EntityLivingBase.class,
                squid.func_174813_aQ().func_72314_b(avoidDistance, 3.0D, avoidDistance),
                target -> isValidZombie(target)
        );

        EntityLivingBase closest = null;
        double closestDistance = Double.MAX_VALUE;

        for (EntityLivingBase candidate : candidates) {
            double distance = getDistanceSq(candidate);
            if (distance < closestDistance) {
                closest = candidate;
                closestDistance = distance;
            }
        }

        return closest;
    }

    private double getDistanceSq(EntityLivingBase entity) {
        return squid.func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    private boolean isValidZombie(EntityLivingBase entity) {
        return entity != null
                && entity != squid
                && TargetFilters.canTarget(entity)
                && InfectionRules.isZombie(entity)
                && squid.func_70635_at().func_75522_a(entity);
    }
}
