/*
 * Registers the mod's entities during pre-initialization, then in initialization runs ModEntities'
 * checks on the zombie horse and glow squid replacements.
 */
package ru.milelio.mc.zombieanimals.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.milelio.mc.zombieanimals.init.ModEntities;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        ModEntities.register();
    }

    public void init(FMLInitializationEvent event) {
        ModEntities.validateZombieHorseReplacement();
        ModEntities.validateGlowSquidReplacement();
    }
}
