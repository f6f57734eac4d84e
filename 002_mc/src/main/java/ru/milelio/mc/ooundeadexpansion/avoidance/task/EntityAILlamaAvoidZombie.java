/*
 * Makes a llama flee the nearest zombie found by the find-closest-zombie-target strategy.
 * func_75250_a picks the zombie, and func_75249_e plans a first path. func_75246_d re-plans when
 * the cooldown reaches zero or func_75500_f is true, and func_75251_c forgets the zombie. Flight
 * pauses while func_70643_av is non-null, and any zombie attack target is cleared.
 */
package ru.milelio.mc.ooundeadexpansion.avoidance.task;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.Vec3d;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;

public final class EntityAILlamaAvoidZombie extends EntityAIBase {

    private final EntityLlama llama;
    private final float avoidDistance;
    private final double speed;
    private final double fleeDistance;
    private EntityLivingBase closestZombie;
    /**
     * Ticks left before the next re-plan; 0 means re-plan on the next tick.
     */
    private int pathUpdateCooldown;

    public EntityAILlamaAvoidZombie(
            final EntityLlama llama,
            final float avoidDistance,
            final double speed,
            final double fleeDistance
    ) {

        this.llama = llama;
        this.avoidDistance = avoidDistance;
        this.speed = speed;
        this.fleeDistance = fleeDistance;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {

        if (llama.func_70643_av() != null) {
            return false;
        }

        // This runs even when no zombie is then found, so a zombie attack target is removed on
        // every check while func_70643_av is null.
        clearZombieAttackTarget();
        closestZombie = (EntityLivingBase) IOC.resolve(
                "find-closest-zombie-target",
                llama,
                Float.valueOf(avoidDistance)
        );

        return closestZombie != null;
    }

    @Override
    public void func_75249_e() {

        // Reset so that, if no flee point is found now, the next tick retries instead of waiting
        // out an old count.
        pathUpdateCooldown = 0;
        updateFleePath();
    }

    @Override
    public boolean func_75253_b() {

        // Compares func_70032_d directly with avoidDistance. The task ends once the zombie is
        // invalid or farther away, or once func_70643_av becomes non-null.
        return llama.func_70643_av() == null
                && IOC.resolve(Boolean.class, "is-valid-avoidance-target", llama, closestZombie).booleanValue()
                && llama.func_70032_d(closestZombie) <= avoidDistance;
    }

    @Override
    public void func_75251_c() {

        closestZombie = null;
        pathUpdateCooldown = 0;
    }

    @Override
    public void func_75246_d() {

        if (!IOC.resolve(Boolean.class, "is-valid-avoidance-target", llama, closestZombie).booleanValue()) {
            return;
        }

        if (llama.func_70643_av() != null) {
            return;
        }

        clearZombieAttackTarget();

        if (pathUpdateCooldown > 0) {
            pathUpdateCooldown--;
        }

        // The cooldown reaches 0 five ticks after a successful plan. func_75500_f returning true
        // also triggers re-planning earlier.
        if (pathUpdateCooldown == 0 || llama.func_70661_as().func_75500_f()) {
            updateFleePath();
        }
    }

    private void updateFleePath() {

        // The direction is horizontal only; flee points keep the llama's current field_70163_u.
        final double deltaX = llama.field_70165_t - closestZombie.field_70165_t;
        final double deltaZ = llama.field_70161_v - closestZombie.field_70161_v;
        final double length = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        // A zombie almost directly above or below gives no usable horizontal direction, and
        // dividing by a near-zero length would explode. In that case no path is set.
        if (length < 0.0001D) {
            return;
        }

        final Vec3d target = findFleeTarget(deltaX / length, deltaZ / length);
        if (target != null) {

            llama.func_70661_as().func_75492_a(target.field_72450_a, target.field_72448_b, target.field_72449_c, speed);
            // The cooldown is set only after a flee point is found. If none is reachable, it stays
            // at its current value and re-planning is retried.
            pathUpdateCooldown = 5;
        }
    }

    /**
     * Tries 3 distances times 7 angles, 21 candidates in all, rotating the unit direction in the
     * horizontal plane. For example, (1, 0) rotated by PI/2 becomes (0, 1), and fleeDistance 8
     * gives rings of 8, 6 and 10. Points where func_75488_a returns no path are skipped. The
     * largest func_70092_e value from the zombie wins, a tie keeps the earlier point, and null
     * means nothing was reachable.
     */
    private Vec3d findFleeTarget(final double directionX, final double directionZ) {

        final double[] angles = new double[] {
                0.0D,
                Math.PI / 6.0D,
                -Math.PI / 6.0D,
                Math.PI / 4.0D,
                -Math.PI / 4.0D,
                Math.PI / 2.0D,
                -Math.PI / 2.0D
        };
        final double[] distances = new double[] {
                fleeDistance,
                fleeDistance * 0.75D,
                fleeDistance * 1.25D
        };

        Vec3d bestTarget = null;
        double bestDistance = -1.0D;

        for (final double distance : distances) {

            for (final double angle : angles) {

                final double cos = Math.cos(angle);
                final double sin = Math.sin(angle);
                final double rotatedX = directionX * cos - directionZ * sin;
                final double rotatedZ = directionX * sin + directionZ * cos;

                final Vec3d target = new Vec3d(
                        llama.field_70165_t + rotatedX * distance,
                        llama.field_70163_u,
                        llama.field_70161_v + rotatedZ * distance
                );

                final Path path = llama.func_70661_as().func_75488_a(target.field_72450_a, target.field_72448_b, target.field_72449_c);
                if (path == null) {
                    continue;
                }

                final double zombieDistance = closestZombie.func_70092_e(
                        target.field_72450_a,
                        target.field_72448_b,
                        target.field_72449_c
                );
                if (zombieDistance > bestDistance) {

                    bestTarget = target;
                    bestDistance = zombieDistance;
                }
            }
        }

        return bestTarget;
    }

    /**
     * Clears func_70638_az only when InfectionRules counts it as a zombie; other targets are left
     * alone.
     */
    private void clearZombieAttackTarget() {

        final EntityLivingBase attackTarget = llama.func_70638_az();
        if (InfectionRules.isZombie(attackTarget)) {
            llama.func_70624_b(null);
        }
    }
}
