/*
 * Defines a short-lived client particle that starts with a jittered velocity, a base color scaled
 * by a random brightness, and a random size. On each tick it counts toward a random limit, steps
 * an integer argument from 7 toward 0, moves, damps its velocity and pulls itself downward.
 * LlamaSpitParticleHandler builds instances through create.
 */
package ru.milelio.mc.ooundeadexpansion.client.particle;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleZombieSpit extends Particle {

    /**
     * @param red,green,blue цвета [0..1]
     */
    protected ParticleZombieSpit(World worldIn, double posXIn, double posYIn, double posZIn,
                                 double xSpeedIn, double ySpeedIn, double zSpeedIn,
                                 float red, float green, float blue) {
        super(worldIn, posXIn, posYIn, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);

        // Each axis gets extra speed in [-0.05, 0.05); the handler passes zero speeds, so this
        // jitter is the whole initial velocity.
        this.field_187129_i = xSpeedIn + (Math.random() * 2.0 - 1.0) * 0.05;
        this.field_187130_j = ySpeedIn + (Math.random() * 2.0 - 1.0) * 0.05;
        this.field_187131_k = zSpeedIn + (Math.random() * 2.0 - 1.0) * 0.05;

        // Яркость частицы — небольшой случайный разброс поверх базового цвета.
        float brightness = this.field_187136_p.nextFloat() * 0.3F + 0.7F;
        this.field_70552_h = red * brightness;
        this.field_70553_i = green * brightness;
        this.field_70551_j = blue * brightness;

        this.field_70544_f = this.field_187136_p.nextFloat() * this.field_187136_p.nextFloat() * 6.0f + 1.0f;
        // The denominator lies in [0.2, 1.0), so the truncated quotient is 16 to 80 and the limit
        // lands in 18..82; a nextFloat of 0 gives 16/0.2 + 2 = 82.
        this.field_70547_e = (int) (16.0 / (this.field_187136_p.nextFloat() * 0.8 + 0.2)) + 2;
        this.field_70545_g = 0.5f;
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // The post-increment compares the old count, and there is no return after func_187112_i,
        // so the rest of the tick still runs.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }

        // A limit of 20 at a count of 10 gives 7 - 80/20 = 3.
        this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);

        this.field_187130_j += 0.004;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.9;
        this.field_187130_j *= 0.9;
        this.field_187131_k *= 0.9;

        // With field_70545_g at 0.5 this subtracts 0.024 per tick, so a vertical speed of 0
        // becomes 0.004 for the move, then 0.0036 after damping, then -0.0204.
        this.field_187130_j -= 0.004 + 0.04 * this.field_70545_g;

        if (this.field_187132_l) {
            this.field_187129_i *= 0.7;
            this.field_187131_k *= 0.7;
        }
    }

    public static ParticleZombieSpit create(World world, double x, double y, double z,
                                            double xSpeed, double ySpeed, double zSpeed,
                                            float red, float green, float blue) {
        return new ParticleZombieSpit(world, x, y, z, xSpeed, ySpeed, zSpeed, red, green, blue);
    }
}
