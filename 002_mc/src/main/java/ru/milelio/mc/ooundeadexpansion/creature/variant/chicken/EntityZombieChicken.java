/*
 * A zombie chicken: a zombie animal with chicken size, fixed chicken sounds and no fall damage,
 * which cures into a plain EntityChicken. Each living update first runs the base update and then
 * advances the wing fields and slows falling. destPos and wingRotDelta carry state from tick to
 * tick, while oFlap and oFlapSpeed keep the previous tick's values.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.chicken;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;

public class EntityZombieChicken extends EntityZombieAnimal {

    /**
     * Точки посадки пассажиров (см. {@link PassengerAnchor}): взрослый — {@code (0.7, 0.1)},
     * ребёнок — вдвое ниже.
     */
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.7d, 0.1f);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.35d, 0.05f);

    /** Рендер-параметры крыльев. */
    public float wingRotation;
    public float destPos;
    public float oFlapSpeed;
    public float oFlap;
    private float wingRotDelta = 1f;

    public EntityZombieChicken(World worldIn, RuntimeConfigService runtimeConfig) {
        super(worldIn, runtimeConfig);
        this.func_70105_a(0.4f, 0.7f);
        applySize();
    }

    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_CHICKEN;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187660_W;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187666_Z;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187663_X;
    }

    protected SoundEvent func_190731_di() {
        return SoundEvents.field_187538_aa;
    }

    // Урона от падения нет, как у обычной курицы.
    public void
            func_180430_e(float distance, float damageMultiplier) {}

    @Override
    protected EntityLiving createCuredEntity() {
        return new EntityChicken(this.field_70170_p);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // The old values are copied before anything changes, so oFlap and oFlapSpeed always hold
        // the previous tick's wingRotation and destPos.
        this.oFlap = this.wingRotation;
        this.oFlapSpeed = this.destPos;
        // In the air this adds 1.2 and on the ground it subtracts 0.3, and the clamp keeps the
        // result in 0..1. So one airborne tick jumps straight to 1, and after landing it steps
        // down 1, 0.7, 0.4, 0.1, 0.
        this.destPos = (float) (this.destPos + (this.field_70122_E ? -1 : 4) * 0.3);
        this.destPos = MathHelper.func_76131_a(this.destPos, 0.0F, 1.0F);

        // In the air the delta is reset to 1 and the decay below leaves 0.9, so the wings turn 1.8
        // per tick. On the ground the delta shrinks by a factor of 0.9 each tick and the flapping
        // dies out.
        if (!this.field_70122_E && this.wingRotDelta < 1.0F) {
            this.wingRotDelta = 1;
        }

        this.wingRotDelta = (float) (this.wingRotDelta * 0.9D);

        // Downward speed is cut to 60% on every airborne tick, so the chicken glides down, and the
        // empty fall handler makes the landing harmless.
        if (!this.field_70122_E && this.field_70181_x < 0.0F) {
            this.field_70181_x *= 0.6D;
        }

        this.wingRotation += this.wingRotDelta * 2.0F;
    }
}
