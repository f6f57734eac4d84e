/*
 * Spit projectile that damages any entity it hits other than its owner, with damage and effects
 * read from the runtime config at impact. setSpitOwner has to be called before launch, because
 * without an owner a hit deals no damage and applies no effects.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.llama;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityLlamaSpit;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat.EffectHelper;

/**
 * Projectile that zombie llama spits.
 * Deals damage and applies the configured spit effects on hit.
 */
public class EntityZombieLlamaSpit extends EntityLlamaSpit {

    private EntityLivingBase spitOwner;
    private final RuntimeConfigService runtimeConfig;

    public EntityZombieLlamaSpit(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn);
        this.runtimeConfig = runtimeConfig;
    }

    public void setSpitOwner(EntityLivingBase ownerIn) {
        this.spitOwner = ownerIn;
    }

    @Override
    public void func_190536_a(RayTraceResult result) {
        // A hit on the owner is ignored entirely and the spit flies on; block hits have a null
        // entity, so they skip the damage and go straight to removal.
        if (result.field_72308_g == null || result.field_72308_g != this.spitOwner) {
            if (result.field_72308_g != null && this.spitOwner != null) {
                result.field_72308_g.func_70097_a(DamageSource.func_188403_a(this, this.spitOwner).func_76349_b(),
                        this.runtimeConfig.get().getLlama().getSpitDamage());
                // Effects apply only to living entities, after the damage call.
                if (result.field_72308_g instanceof net.minecraft.entity.EntityLivingBase) {
                    EffectHelper.applyEffects((net.minecraft.entity.EntityLivingBase) result.field_72308_g,
                            this.runtimeConfig.get().getLlamaSpitEffects());
                }
            }
            // Removal happens only where field_72995_K is false.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
        }
    }
}
