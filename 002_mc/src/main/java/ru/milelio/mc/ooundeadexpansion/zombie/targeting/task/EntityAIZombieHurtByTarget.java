/*
 * When the owning creature is hurt, zombies and zombie animals nearby that have no target of their
 * own are set on the attacker. The creature's func_70643_av is the target. The search box starts
 * as a one-block cube at the creature's position, grows by the func_111175_f range horizontally
 * and by a fixed 10 vertically, and canAlert decides which mobs in it may join.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.targeting.task;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.math.AxisAlignedBB;

import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.IZombieAnimal;

public class EntityAIZombieHurtByTarget extends EntityAIHurtByTarget {
    private static final double VERTICAL_HELP_RANGE = 10.0D;

    public EntityAIZombieHurtByTarget(EntityCreature creature) {
        super(creature, true, EntityPigZombie.class);
    }

    @Override
    protected void func_190105_f() {
        EntityLivingBase revengeTarget = this.field_75299_d.func_70643_av();
        double range = this.func_111175_f();
        // For a creature at x = 100, the base box spans x 100 to 101 before the range is added on
        // x and z and VERTICAL_HELP_RANGE on y.
        AxisAlignedBB box = new AxisAlignedBB(
                this.field_75299_d.field_70165_t,
                this.field_75299_d.field_70163_u,
                this.field_75299_d.field_70161_v,
                this.field_75299_d.field_70165_t + 1,
                this.field_75299_d.field_70163_u + 1,
                this.field_75299_d.field_70161_v + 1
        ).func_72314_b(range, VERTICAL_HELP_RANGE, range);
        for (EntityLiving creature : this.field_75299_d.field_70170_p.func_72872_a(EntityLiving.class, box)) {
            // Mobs that already have an attack target are skipped, so their current fight is never
            // overridden.
            if (creature == this.field_75299_d || creature.func_70638_az() != null || !canAlert(creature) || creature.func_184191_r(revengeTarget)) {
                continue;
            }
            creature.func_70624_b(revengeTarget);
        }
    }

    private static boolean canAlert(EntityLiving creature) {
        // Pig zombies are excluded even though they are zombies, and each remaining mob is also
        // checked against the "is-zombie-blacklisted" lookup.
        return (creature instanceof EntityZombie || creature instanceof IZombieAnimal)
                && !(creature instanceof EntityPigZombie)
                && !IOC.resolve(Boolean.class, "is-zombie-blacklisted", creature);
    }
}
