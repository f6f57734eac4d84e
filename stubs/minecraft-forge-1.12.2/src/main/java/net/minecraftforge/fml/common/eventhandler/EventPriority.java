// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): EventPriority, handler order (first to last).
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
