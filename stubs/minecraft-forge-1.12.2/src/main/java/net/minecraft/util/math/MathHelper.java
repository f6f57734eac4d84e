// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): MathHelper, plain math.
package net.minecraft.util.math;

import java.util.Random;

public final class MathHelper {
    private MathHelper() {
    }

    /**
     * Here sin, cos and atan2 are exact, while Minecraft uses table-based approximations, so
     * values differ slightly.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static float func_76135_e(float value) {
        return Math.abs(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}
