// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Particle.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.world.World;

public class Particle {
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    protected boolean field_187132_l;
    protected Random field_187136_p = new Random();
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_70544_f = 1.0F;
    protected int field_70546_d;
    protected int field_70547_e = 20;
    protected float field_70545_g;
    private boolean expired;

    /**
     * Speeds are kept exactly as given; Minecraft's constructor adds random jitter to them.
     */
    protected Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.field_187123_c = this.field_187126_f = x;
        this.field_187124_d = this.field_187127_g = y;
        this.field_187125_e = this.field_187128_h = z;
        this.field_187129_i = xSpeed;
        this.field_187130_j = ySpeed;
        this.field_187131_k = zSpeed;
    }

    /**
     * Empty here; Minecraft's update moves, ages and expires the particle.
     */
    public void func_189213_a() {
    }

    public void func_187112_i() {
        expired = true;
    }

    public boolean isAlive() {
        return !expired;
    }

    public void func_70536_a(int textureIndex) {
    }

    /**
     * Shifts the position with no world collision check, unlike Minecraft.
     */
    public void func_187110_a(double x, double y, double z) {
        field_187126_f += x;
        field_187127_g += y;
        field_187128_h += z;
    }

    public float getRedColorF() {
        return field_70552_h;
    }

    public float getGreenColorF() {
        return field_70553_i;
    }

    public float getBlueColorF() {
        return field_70551_j;
    }
}
