// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): GlStateManager (no GL: calls do nothing).
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179088_q() {
    }

    public static void func_179113_r() {
    }

    public static void func_179136_a(float factor, float units) {
    }

    public static void func_179124_c(float red, float green, float blue) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187401_a(SourceFactor source, DestFactor dest) {
    }

    public static void func_179140_f() {
    }

    public static void func_179145_e() {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    /** Stand-in: the angle of the last rotation made. */
    public static float lastRotation;

    /**
     * Records the angle and applies no rotation, unlike Minecraft, which passes it to OpenGL.
     */
    public static void func_179114_b(float angle, float x, float y, float z) {
        lastRotation = angle;
    }

    public enum SourceFactor {
        ONE
    }

    public enum DestFactor {
        ONE
    }
}
