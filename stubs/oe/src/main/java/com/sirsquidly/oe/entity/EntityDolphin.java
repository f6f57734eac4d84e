// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): EntityDolphin, a dolphin.
package com.sirsquidly.oe.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityDolphin extends EntityCreature {
    public EntityDolphin(World world) {
        super(world);
    }
}
