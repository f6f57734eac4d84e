// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): EntityEntry, a registered entity type: id, class, factory and spawn egg.
package net.minecraftforge.fml.common.registry;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityEntry {
    private final ResourceLocation registryName;
    private final Class<? extends Entity> entityClass;
    private final String name;
    private final int networkId;
    private final Function<World, ? extends Entity> factory;
    private Egg egg;

    /** A null factory means the class's public (World) constructor. */
    public EntityEntry(ResourceLocation registryName, Class<? extends Entity> entityClass, String name, int networkId,
            @Nullable Function<World, ? extends Entity> factory) {
        this.registryName = registryName;
        this.entityClass = entityClass;
        this.name = name;
        this.networkId = networkId;
        this.factory = factory;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }

    public String getName() {
        return name;
    }

    public int getNetworkId() {
        return networkId;
    }

    @Nullable
    public Egg getEgg() {
        return egg;
    }

    public void setEgg(Egg egg) {
        this.egg = egg;
    }

    public Entity newInstance(World world) {
        if (factory != null) {
            return factory.apply(world);
        }
        try {
            return entityClass.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + registryName, e);
        }
    }

    @Override
    public String toString() {
        return registryName + " #" + networkId + " " + entityClass.getName() + (egg == null ? "" : " " + egg);
    }

    /**
     * The egg here is a plain colour pair, while Forge's EntityEntry keeps a vanilla
     * EntityList.EntityEggInfo instead.
     */
    public record Egg(int primaryColor, int secondaryColor) {
        @Override
        public String toString() {
            return String.format("egg %06X/%06X", primaryColor, secondaryColor);
        }
    }
}
