// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): EntityEntryBuilder, a fluent builder of EntityEntry.
package net.minecraftforge.fml.common.registry;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public final class EntityEntryBuilder<E extends Entity> {
    private Class<? extends Entity> entityClass;
    private Function<World, ? extends Entity> factory;
    private ResourceLocation id;
    private int networkId;
    private String name;
    private EntityEntry.Egg egg;

    private EntityEntryBuilder() {
    }

    public static <E extends Entity> EntityEntryBuilder<E> create() {
        return new EntityEntryBuilder<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends E> EntityEntryBuilder<T> entity(Class<T> entityClass) {
        this.entityClass = entityClass;
        return (EntityEntryBuilder<T>) this;
    }

    public EntityEntryBuilder<E> factory(Function<World, E> factory) {
        this.factory = factory;
        return this;
    }

    public EntityEntryBuilder<E> id(ResourceLocation id, int networkId) {
        this.id = id;
        this.networkId = networkId;
        return this;
    }

    public EntityEntryBuilder<E> name(String name) {
        this.name = name;
        return this;
    }

    /** Tracking only matters to a networked game; nothing is kept. */
    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        return this;
    }

    public EntityEntryBuilder<E> egg(int primaryColor, int secondaryColor) {
        this.egg = new EntityEntry.Egg(primaryColor, secondaryColor);
        return this;
    }

    public EntityEntry build() {
        EntityEntry entry = new EntityEntry(id, entityClass, name, networkId, factory);
        entry.setEgg(egg);
        return entry;
    }
}
