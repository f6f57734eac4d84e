/*
 * Extends the vanilla hurt-by-target task so that, when the owner is hurt, nearby zombies and
 * InfectionResult entities with no current target turn on the attacker. The constructor keeps the
 * superclass setup with help-calling enabled and passes the pigman class to it. alertOthers is
 * replaced with its own box and its own eligibility filter, which also consults a caller-supplied
 * blacklist.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.targeting.task;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.math.AxisAlignedBB;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.InfectionResult;

public class EntityAIZombieHurtByTarget extends EntityAIHurtByTarget {
    /**
     * Vertical half-height of the help box; it stays fixed however large the horizontal follow
     * range is.
     */
    private static final double VERTICAL_HELP_RANGE = 10.0D;

    private final Predicate<Entity> zombieBlacklist;

    public EntityAIZombieHurtByTarget(EntityCreature creature, Predicate<Entity> zombieBlacklist) {
        super(creature, true, EntityPigZombie.class);
        this.zombieBlacklist = zombieBlacklist;
    }

    @Override
    protected void func_190105_f() {
        EntityLivingBase revengeTarget = this.field_75299_d.func_70643_av();
        double range = this.func_111175_f();
        // Starts from a one-block cube at the owner's position and grows it by range sideways and
        // 10 vertically. With range 35 that makes a box 71 blocks wide and 21 tall.
        AxisAlignedBB box = new AxisAlignedBB(
                this.field_75299_d.field_70165_t,
                this.field_75299_d.field_70163_u,
                this.field_75299_d.field_70161_v,
                this.field_75299_d.field_70165_t + 1.0D,
                this.field_75299_d.field_70163_u + 1.0D,
                this.field_75299_d.field_70161_v + 1.0D
        ).func_72314_b(range, VERTICAL_HELP_RANGE, range);

        for (EntityLiving creature : this.field_75299_d.field_70170_p.func_72872_a(EntityLiving.class, box)) {
            // Skips the owner itself, creatures already targeting something, kinds canAlert
            // rejects, and anything on the attacker's team.
            if (creature != this.field_75299_d
                    && creature.func_70638_az() == null
                    && this.canAlert(creature)
                    && !creature.func_184191_r(revengeTarget)) {
                creature.func_70624_b(revengeTarget);
            }
        }
    }

    /**
     * Only vanilla zombies or InfectionResult entities qualify. Pigmen are excluded even though
     * they are zombies, and the blacklist predicate can veto any single entity.
     */
    private boolean canAlert(EntityLiving creature) {
        return (creature instanceof EntityZombie || creature instanceof InfectionResult)
                && !(creature instanceof EntityPigZombie)
                && !this.zombieBlacklist.test(creature);
    }
}
