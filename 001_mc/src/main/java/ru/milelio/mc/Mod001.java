/*
 * Mod entry point: initialization registers the frostball entity type through ModEntities, keyed
 * by MOD_ID.
 */
package ru.milelio.mc;

import net.fabricmc.api.ModInitializer;

import ru.milelio.mc.registry.ModEntities;

public class Mod001 implements ModInitializer {
    public static final String MOD_ID = "mod001";

    @Override
    public void onInitialize() {
        ModEntities.register();
    }
}
