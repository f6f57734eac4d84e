// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): IForgeRegistry, a registry of entries by name.
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Registers the entry under its name; an entry already under that name is replaced. */
    void register(V value);

    @Nullable
    V getValue(ResourceLocation name);

    Collection<V> getValuesCollection();
}
