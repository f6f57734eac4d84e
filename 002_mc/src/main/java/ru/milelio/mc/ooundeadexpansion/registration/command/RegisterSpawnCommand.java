/*
 * Adds natural MONSTER spawns for one living entity class in the biomes named by its ModConfig
 * spawn settings, resolving those biomes through the PARSE_BIOME strategy at execute time rather
 * than at construction.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.registration.RegisterBootstrap;

public final class RegisterSpawnCommand implements ICommand {

    private final Class<? extends EntityLiving> entityClass;
    private final ModConfig.SpawnConfig spawnConfig;

    /**
     * Arguments are checked in toEntityClass, which runs first, before toSpawnConfig casts the
     * second value.
     */
    public RegisterSpawnCommand(Object... args) {
        this(toEntityClass(args), toSpawnConfig(args));
    }

    public RegisterSpawnCommand(Class<? extends EntityLiving> entityClass,
                                ModConfig.SpawnConfig spawnConfig) {
        this.entityClass = entityClass;
        this.spawnConfig = spawnConfig;
    }

    @Override
    public void execute() {
        // A disabled config adds nothing and never parses its biome setting.
        if (!spawnConfig.enabled) return;

        // The (Object) cast passes the biome setting as one varargs element, so an array value is
        // not spread into separate arguments.
        Biome[] biomes = IOC.resolve(Biome[].class, RegisterBootstrap.PARSE_BIOME, (Object) spawnConfig.biomes);
        // An empty result also adds nothing, so a config whose biome setting parses to no biomes
        // is skipped without error.
        if (biomes.length == 0) return;

        EntityRegistry.addSpawn(
                entityClass,
                spawnConfig.weight,
                spawnConfig.minGroupSize,
                spawnConfig.maxGroupSize,
                EnumCreatureType.MONSTER,
                biomes
        );
    }

    private static Class<? extends EntityLiving> toEntityClass(Object[] args) {
        if (args.length != 2 ||
                !(args[0] instanceof Class<?>) ||
                !(args[1] instanceof ModConfig.SpawnConfig)) {
            throw new IllegalArgumentException("RegisterSpawnCommand expects entity class, spawn config");
        }
        return ((Class<?>) args[0]).asSubclass(EntityLiving.class);
    }

    private static ModConfig.SpawnConfig toSpawnConfig(Object[] args) {
        return (ModConfig.SpawnConfig) args[1];
    }
}
