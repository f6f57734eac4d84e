/*
 * Base class for class_3857 projectiles. When an entity is hit, the parent handling runs first and
 * then the struck entity, taken from method_17782, goes to the subclass's applyHitEffect. On any
 * class_239 hit, the projectile is removed with method_31472, but only where the world's
 * method_8608 is false.
 */
package ru.milelio.mc.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

/** A thrown-item projectile that applies its effect to the entity it strikes and is gone on any hit. */
public abstract class AbstractFairyProjectile extends class_3857 {
    protected AbstractFairyProjectile(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected AbstractFairyProjectile(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        super(type, owner, world, stack);
    }

    protected abstract void applyHitEffect(class_1297 entity);

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        // This runs after super, so the subclass effect follows whatever the parent applies to the
        // same hit.
        applyHitEffect(hit.method_17782());
    }

    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);
        // When method_8608 is true the projectile is left in place. FrostballEntityTest sees
        // method_31481 true after its hit.
        if (!this.method_37908().method_8608()) {
            this.method_31472();
        }
    }
}
