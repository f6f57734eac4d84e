/*
 * A particle that starts from the given velocity and colour plus random variation, then drifts,
 * falls and slows each tick until its age passes its lifetime. create is the public entry point,
 * because the constructor is protected.
 */
package ru.milelio.mc.zombieanimals.client.particle;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class ParticleZombieSpit extends Particle
{
    
    protected ParticleZombieSpit(World worldIn, double x, double y, double z,
                            double xSpeed, double ySpeed, double zSpeed, float red, float green, float blue)
    {
        super(worldIn, x, y, z, xSpeed, ySpeed, zSpeed);
        this.field_187129_i = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.05D;
        this.field_187130_j = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.05D;
        this.field_187131_k = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.05D;
        // Brightness lies in [0.7, 1.0); for example 0.5 gives 0.85, which turns a red of 1.0 into
        // 0.85.
        float brightnessRandom = this.field_187136_p.nextFloat() * 0.3f + 0.7f;
        this.field_70552_h = red * brightnessRandom;
        this.field_70553_i = green * brightnessRandom;
        this.field_70551_j = blue * brightnessRandom;
        this.field_70544_f = this.field_187136_p.nextFloat() * this.field_187136_p.nextFloat() * 6.0F + 1.0F;
        // A nextFloat of 0.5 gives 16 / 0.6 ≈ 26.7, truncated to 26, plus 2 makes 28; the full
        // range is 18 to 82.
        this.field_70547_e = (int)(16.0D / (this.field_187136_p.nextFloat() * 0.8D + 0.2D)) + 2;
        this.field_70545_g = 0.5f;
    }

    @Override
    public void func_189213_a()
    {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // Age is compared before the increment, and the rest of the tick still runs after
        // func_187112_i.
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_187112_i();
        }

        // Integer division: with lifetime 28 at age 14 this gives 7 - 112/28 = 3, so the index
        // steps down from 7 as age grows.
        this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
        this.field_187130_j += 0.004D;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.9D;
        this.field_187130_j *= 0.9D;
        this.field_187131_k *= 0.9D;
        // With field_70545_g at 0.5 this subtracts 0.024, so from zero vertical speed one tick
        // ends at 0.004 × 0.9 - 0.024 = -0.0204.
        this.field_187130_j -= 0.004D + 0.04D * this.field_70545_g;

        // Extra friction while on the ground
        if (this.field_187132_l)
        {
            // Applied after the 0.9 damping, so grounded horizontal speed keeps 0.63 of its value
            // per tick.
            this.field_187129_i *= 0.7D;
            this.field_187131_k *= 0.7D;
        }
    }
    
    public static ParticleZombieSpit create(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, float red, float green, float blue) {
        return new ParticleZombieSpit(world, posX, posY, posZ, motionX, motionY, motionZ, red, green, blue);
    }
    
}
