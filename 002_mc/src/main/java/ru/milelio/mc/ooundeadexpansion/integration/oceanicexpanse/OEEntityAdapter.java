/*
 * Contract for reaching the OE mod's dolphin, turtle and glow squid entities without linking to
 * its classes; implementations must resolve the class getters, type checks and factories.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** Stable boundary around optional Oceanic Expanse entity classes. */
public interface OEEntityAdapter {
    boolean isAvailable();

    Class<?> getDolphinClass();

    Class<?> getTurtleClass();

    Class<?> getGlowSquidClass();

    boolean isTurtle(Entity entity);

    boolean isGlowSquid(Entity entity);

    EntityLiving createDolphin(World world);

    EntityLiving createTurtle(World world);
}
