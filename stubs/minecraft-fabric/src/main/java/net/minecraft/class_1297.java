// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1297, an entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_8109 method_48923() {
        return class_8109.INSTANCE;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_18800(double x, double y, double z) {
        velocityX = x;
        velocityY = y;
        velocityZ = z;
    }

    /** Tick: the stand-in only moves the entity by its velocity. */
    public void method_5773() {
        method_5814(x + velocityX, y + velocityY, z + velocityZ);
    }

    /** Damage on the server; a plain entity ignores it. */
    public void method_64419(class_1282 source, float amount) {
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }
}
