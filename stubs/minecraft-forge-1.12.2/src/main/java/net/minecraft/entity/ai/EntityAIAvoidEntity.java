// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAIAvoidEntity.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.Path;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
    protected final EntityCreature field_75380_a;
    protected T field_75376_d;
    private final Class<T> classToAvoid;
    private final Predicate<? super T> avoidTargetSelector;
    private final float avoidDistance;
    private final double farSpeed;
    private final double nearSpeed;
    private Path path;

    public EntityAIAvoidEntity(EntityCreature creature, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this(creature, classToAvoid, Predicates.alwaysTrue(), avoidDistance, farSpeed, nearSpeed);
    }

    public EntityAIAvoidEntity(EntityCreature creature, Class<T> classToAvoid, Predicate<? super T> selector,
            float avoidDistance, double farSpeed, double nearSpeed) {
        this.field_75380_a = creature;
        this.classToAvoid = classToAvoid;
        this.avoidTargetSelector = selector;
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        Predicate<T> filter = e -> e != null && e != field_75380_a && e.func_70089_S() && avoidTargetSelector.apply(e);
        field_75376_d = null;
        double best = avoidDistance * avoidDistance;
        // Picks the nearest within avoidDistance without sight or player-mode filters; Minecraft
        // takes the first visible match.
        for (T candidate : field_75380_a.field_70170_p.func_175647_a(classToAvoid,
                field_75380_a.func_174813_aQ().func_72314_b(avoidDistance, 3.0D, avoidDistance), filter)) {
            double d = field_75380_a.func_70068_e(candidate);
            if (d <= best) {
                best = d;
                field_75376_d = candidate;
            }
        }
        if (field_75376_d == null) {
            return false;
        }
        double dx = field_75380_a.field_70165_t - field_75376_d.field_70165_t;
        double dz = field_75380_a.field_70161_v - field_75376_d.field_70161_v;
        double len = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
        // Flees straight away by avoidDistance; Minecraft picks a random spot up to 16 blocks off,
        // rejecting ones nearer the threat.
        path = field_75380_a.func_70661_as().func_75488_a(field_75380_a.field_70165_t + dx / len * avoidDistance,
                field_75380_a.field_70163_u, field_75380_a.field_70161_v + dz / len * avoidDistance);
        return path != null;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75380_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75380_a.func_70661_as().func_75484_a(path, farSpeed);
    }

    @Override
    public void func_75251_c() {
        field_75376_d = null;
    }

    @Override
    public void func_75246_d() {
        if (field_75376_d != null) {
            // Re-sets the current path to change speed, where Minecraft only sets the speed.
            field_75380_a.func_70661_as().func_75484_a(field_75380_a.func_70661_as().func_75505_d(),
                    field_75380_a.func_70068_e(field_75376_d) < 49.0D ? nearSpeed : farSpeed);
        }
    }
}
