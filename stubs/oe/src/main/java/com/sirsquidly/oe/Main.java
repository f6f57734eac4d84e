// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): Main, its @Mod class; preInit registers its dolphins' grace potion, its glow squid and the glow squid's ocean spawns.
package com.sirsquidly.oe;

import com.sirsquidly.oe.entity.EntityGlowSquid;
import com.sirsquidly.oe.proxy.CommonProxy;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@Mod(modid = "oe")
public class Main {
    public static CommonProxy proxy = new CommonProxy();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Potion.field_188414_b.register(new ResourceLocation("oe", "dolphins_grace"), new Potion(false, 0x88A3BE));
        ForgeRegistries.ENTITIES.register(new EntityEntry(new ResourceLocation("oe", "glow_squid"),
                EntityGlowSquid.class, "glow_squid", 0, EntityGlowSquid::new));
        EntityRegistry.addSpawn(EntityGlowSquid.class, 10, 1, 4, EnumCreatureType.WATER_CREATURE,
                ForgeRegistries.BIOMES.getValue(new ResourceLocation("ocean")),
                ForgeRegistries.BIOMES.getValue(new ResourceLocation("deep_ocean")));
    }
}
