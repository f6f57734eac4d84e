/*
 * Ready-made spawn checks for reinforcements: LAND for ground spawns and AQUATIC for spawns that
 * must be inside a material. Each is a ReinforcementSpawnPolicy applied to a candidate position.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public final class ReinforcementSpawnPolicies
{
    /**
     * All three conditions must hold: the block under pos is solid on its up face, func_175671_l
     * at pos is below 10, and func_72953_d is false for the reinforcement's box.
     */
    public static final ReinforcementSpawnPolicy LAND = (world, entity, pos) ->
    {
        BlockPos ground = pos.func_177977_b();
        return world.func_180495_p(ground)
                .isSideSolid(world, ground, EnumFacing.UP)
                && world.func_175671_l(pos) < 10
                && !world.func_72953_d(entity.func_174813_aQ());
    };

    /**
     * Only the material of the block at pos is checked.
     */
    public static final ReinforcementSpawnPolicy AQUATIC = (world, entity, pos) ->
            world.func_180495_p(pos).func_185904_a() == Material.field_151586_h;

    private ReinforcementSpawnPolicies() {}
}
