// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_3857, a thrown-item projectile: each tick it moves, and an entity it reaches ends in method_7488 then method_7454.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    private class_1297 owner;

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        this.owner = owner;
        method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
    }

    protected abstract class_1792 method_16942();

    public class_1297 method_24921() {
        return owner;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1297 entity : method_37908().entities) {
            double dx = entity.method_23317() - method_23317();
            double dy = entity.method_23318() - method_23318();
            double dz = entity.method_23321() - method_23321();
            if (entity != this && entity != owner && !entity.method_31481() && dx * dx + dy * dy + dz * dz < 1.0) {
                method_7488(new class_3966(entity));
                return;
            }
        }
    }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            method_7454(entityHit);
        }
    }

    protected void method_7454(class_3966 hit) {
    }
}
