// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): EntityGlowSquid, a glow squid.
package com.sirsquidly.oe.entity;

import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.world.World;

public class EntityGlowSquid extends EntitySquid {
    public EntityGlowSquid(World world) {
        super(world);
    }
}
