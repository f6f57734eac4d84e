package ru.milelio.mc.ooundeadexpansion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import standin.forge.ForgeLauncher;

/** Test support: starts the mod as the stand-in launcher does, and spawns entities from the registry. */
public final class TestHost {
    public static final String MOD = "ru.milelio.mc.ooundeadexpansion.bootstrap.OOUEMod";
    public static final String OE = "com.sirsquidly.oe.Main";
    public static final String FUTURE_MC = "thedarkcolour.futuremc.Main";

    private TestHost() {
    }

    /** Loads the mod (and the optional mods named) on a fresh host for the side. */
    public static void start(String side, String... optionalMods) {
        List<String> mods = new ArrayList<>();
        mods.add(MOD);
        mods.addAll(List.of(optionalMods));
        try {
            ForgeLauncher.load(side, mods.toArray(new String[0]));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static WorldServer world(EnumDifficulty difficulty) {
        WorldServer world = new WorldServer();
        world.setDifficulty(difficulty);
        return world;
    }

    /** Creates the registered entity as its factory does. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T create(World world, String id) {
        return (T) ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)).newInstance(world);
    }

    /** Creates the registered entity as its factory does, and spawns it at the position. */
    public static <T extends Entity> T spawn(World world, String id, double x, double y, double z) {
        return spawn(world, TestHost.<T>create(world, id), x, y, z);
    }

    public static <T extends Entity> T spawn(World world, T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        return entity;
    }
}
