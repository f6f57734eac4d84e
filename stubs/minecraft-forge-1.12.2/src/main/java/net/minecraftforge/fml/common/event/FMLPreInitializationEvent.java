// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): FMLPreInitializationEvent, passed to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
