/*
 * Tells whether an entity's ResourceLocation id is in the zombie blacklist of the runtime config.
 * The config is read on every call, so changes take effect without rebuilding this object.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;

public final class ZombieBlacklist {
    private final RuntimeConfigService runtimeConfig;

    public ZombieBlacklist(RuntimeConfigService runtimeConfig) {
        this.runtimeConfig = runtimeConfig;
    }

    public boolean contains(Entity entity) {
        if (entity == null) {
            return false;
        }
        ResourceLocation id = EntityList.func_191301_a(entity);
        // A null id from EntityList.func_191301_a counts as not blacklisted.
        return id != null && this.runtimeConfig.get().getZombieBlacklist().contains(id);
    }
}
