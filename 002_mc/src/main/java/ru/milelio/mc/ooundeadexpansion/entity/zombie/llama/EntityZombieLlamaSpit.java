/*
 * Defines the projectile the zombie llama spits. On a hit it deals configured damage attributed to
 * its owner and applies configured potion effects. While flying it emits client-side particles
 * tinted by SpitColorHelper from the same effect list. setSpitOwner must be called before the spit
 * can hurt anything.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.llama;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityLlamaSpit;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.milelio.mc.ooundeadexpansion.client.particle.ParticleZombieSpit;
import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.combat.EffectHelper;

public class EntityZombieLlamaSpit extends EntityLlamaSpit {

    /**
     * Held only in memory; while it is null, hits deal no damage and apply no effects.
     */
    private EntityLivingBase spitOwner;

    public EntityZombieLlamaSpit(World worldIn) {
        super(worldIn);
    }

    public void setSpitOwner(EntityLivingBase ownerIn) {
        this.spitOwner = ownerIn;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Particles are spawned only on the client and only while the spit is alive.
        if (this.field_70170_p.field_72995_K && this.func_70089_S()) {
            spawnSpitParticles();
        }
    }

    @Override
    public void func_190536_a(RayTraceResult result) {
        // A hit on its own shooter is ignored entirely, removal included, so the spit keeps
        // flying.
        if (result.field_72308_g != null && result.field_72308_g == this.spitOwner) return;

        if (result.field_72308_g != null && this.spitOwner != null) {
            // Damage is indirect, from the spit on behalf of the owner, and marked as projectile
            // damage.
            result.field_72308_g.func_70097_a(DamageSource.func_188403_a(this, this.spitOwner).func_76349_b(), ModConfig.ZOMBIE_LLAMA.spitDamage);
            if (result.field_72308_g instanceof EntityLivingBase) {
                EffectHelper.applyEffects((EntityLivingBase) result.field_72308_g, ModConfig.ZOMBIE_LLAMA.spitEffects);
            }
        }

        // Removal happens on the server only.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    @SideOnly(Side.CLIENT)
    private void spawnSpitParticles() {
        // The colour is recomputed from config on every call, which means every client tick.
        float[] color = SpitColorHelper.getColorComponents(ModConfig.ZOMBIE_LLAMA.spitEffects);
        for (int i = 0; i < 3; i++) {
            // Three particles per tick, spread up to 0.15 either side horizontally and up to 0.3
            // upward, with no velocity.
            double px = this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D;
            double py = this.field_70163_u + this.field_70146_Z.nextDouble() * 0.3D;
            double pz = this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D;
            Minecraft.func_71410_x().field_71452_i.func_78873_a(
                    ParticleZombieSpit.create(this.field_70170_p, px, py, pz, 0.0D, 0.0D, 0.0D, color[0], color[1], color[2])
            );
        }
    }

}
