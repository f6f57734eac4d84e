/*
 * Zombie chicken whose stats come from ModConfig.ZOMBIE_CHICKEN and which cures into a vanilla
 * EntityChicken. Each living update runs the parent logic first, then saves the previous wing
 * values, advances the public wing-flap fields and slows falling. Fall damage is ignored.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.chicken;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.EntityZombieAnimal;

public class EntityZombieChicken extends EntityZombieAnimal {

    // Wing flap animation state
    public float wingRotation;
    public float destPos;
    public float oFlapSpeed;
    public float oFlap;

    private float wingRotDelta = 1.0F;

    public EntityZombieChicken(World worldIn) {
        super(worldIn);
        func_70105_a(0.4F, 0.7F);
        applySize();
    }

    @Override
    protected ModConfig.StatsConfig getStatsConfig() {
        return ModConfig.ZOMBIE_CHICKEN.stats;
    }

    @Override protected SoundEvent func_184639_G()                  { return SoundEvents.field_187660_W; }
    @Override protected SoundEvent func_184601_bQ(DamageSource src) { return SoundEvents.field_187666_Z; }
    @Override protected SoundEvent func_184615_bR()                 { return SoundEvents.field_187663_X; }
    @Override protected SoundEvent func_190731_di()                 { return SoundEvents.field_187538_aa; }

    @Override
    protected EntityLiving createCuredEntity() {
        return new EntityChicken(field_70170_p);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // The previous-tick values are copied before any update, so the old and new values are
        // both held after the tick.
        oFlap = wingRotation;
        oFlapSpeed = destPos;

        // Rises by 1.2 per tick in the air and drops by 0.3 on the ground, then is clamped to 0–1.
        // Starting from 0, one airborne tick gives 1.2, which is clamped to 1.
        destPos = (float)(destPos + (field_70122_E ? -1 : 4) * 0.3D);
        destPos = MathHelper.func_76131_a(destPos, 0.0F, 1.0F);

        // While airborne the delta is reset to 1 before the 0.9 decay, so flapping never dies out.
        // On the ground it shrinks each tick, 1 → 0.9 → 0.81.
        if (!field_70122_E && wingRotDelta < 1.0F) {
            wingRotDelta = 1.0F;
        }

        wingRotDelta = (float)(wingRotDelta * 0.9D);

        // Downward motion is cut to 60% on each airborne tick, which gives a slow glide.
        if (!field_70122_E && field_70181_x < 0.0D) {
            field_70181_x *= 0.6D;
        }

        wingRotation += wingRotDelta * 2.0F;
    }

    /**
     * The empty body replaces the fall handling, so falls deal no damage.
     */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
    }
}
