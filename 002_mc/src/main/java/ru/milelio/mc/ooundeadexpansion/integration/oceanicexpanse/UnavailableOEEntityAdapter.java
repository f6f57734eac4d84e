/*
 * Singleton entity adapter that reports no support. isAvailable is false, every class getter
 * returns null, both type checks answer false for any entity, and both factory methods throw, so
 * callers must check availability before creating entities.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public final class UnavailableOEEntityAdapter implements OEEntityAdapter {

    public static final UnavailableOEEntityAdapter INSTANCE = new UnavailableOEEntityAdapter();

    private UnavailableOEEntityAdapter() {
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Class<?> getDolphinClass() {
        return null;
    }

    @Override
    public Class<?> getTurtleClass() {
        return null;
    }

    @Override
    public Class<?> getGlowSquidClass() {
        // A null here makes RegistryOESpawnAdapter skip its spawn removal entirely.
        return null;
    }

    @Override
    public boolean isTurtle(Entity entity) {
        return false;
    }

    @Override
    public boolean isGlowSquid(Entity entity) {
        return false;
    }

    @Override
    public EntityLiving createDolphin(World world) {
        // Throws rather than returning null, so a caller that skipped the isAvailable check fails
        // at once instead of receiving a missing entity.
        throw new IllegalStateException("Oceanic Expanse dolphin integration is unavailable");
    }

    @Override
    public EntityLiving createTurtle(World world) {
        throw new IllegalStateException("Oceanic Expanse turtle integration is unavailable");
    }
}
