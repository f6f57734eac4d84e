/*
 * Picks random water blocks near an entity and sends its navigator there at a fixed speed.
 * func_75250_a only succeeds while func_70090_H is true, and only on a random 1-in-executionChance
 * roll that also finds a target. It stores that target in fields so func_75249_e can hand it to
 * the navigator. The task keeps running while the navigator call returns false and the entity
 * stays in water.
 */
package ru.milelio.mc.ooundeadexpansion.creature.movement;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * Wandering AI for aquatic zombie mobs.
 */
public class EntityAISwimWander extends EntityAIBase {

    private final EntityLiving entity;
    private final double speed;
    private final int executionChance;
    private double x;
    private double y;
    private double z;

    /**
     * Creates a wander AI task for {@code creature}.
     */
    public EntityAISwimWander(EntityLiving creature, double speed, int chance) {
        this.entity = creature;
        this.speed = speed;
        this.executionChance = chance;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (!entity.func_70090_H()) {
            return false;
        }
        // Random.nextInt throws for a chance of zero or below. A chance of 120 lets roughly one
        // check in 120 go on to sample a target.
        if (entity.func_70681_au().nextInt(executionChance) != 0) {
            return false;
        }
        Vec3d target = getPosition();
        if (target == null) {
            return false;
        }
        // The target is kept in fields because the start method runs later and has no other way to
        // get it.
        x = target.field_72450_a;
        y = target.field_72448_b;
        z = target.field_72449_c;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return !entity.func_70661_as().func_75500_f() && entity.func_70090_H();
    }

    @Override
    public void func_75249_e() {
        entity.func_70661_as().func_75492_a(x, y, z, speed);
    }

    private Vec3d getPosition() {
        // Tries at most 10 random blocks. Horizontal offsets run from -10 to +10 and vertical
        // offsets from -7 to +7; for example, nextInt(21) returning 0 gives -10.
        for (int i = 0; i < 10; i++) {
            BlockPos pos = new BlockPos(
                    entity.field_70165_t + entity.func_70681_au().nextInt(21) - 10.0,
                    entity.field_70163_u + entity.func_70681_au().nextInt(15) - 7.0,
                    entity.field_70161_v + entity.func_70681_au().nextInt(21) - 10.0
            );
            // A block is accepted only if its material equals Material.field_151586_h, and the
            // target is the centre of that block.
            if (entity.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h) {
                return new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
            }
        }
        // Returning null after all 10 misses makes the task decline to start on this check.
        return null;
    }
}
