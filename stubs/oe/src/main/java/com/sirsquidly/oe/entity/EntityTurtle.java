// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): EntityTurtle, a turtle.
package com.sirsquidly.oe.entity;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.world.World;

public class EntityTurtle extends EntityAnimal {
    public EntityTurtle(World world) {
        super(world);
    }
}
