/*
 * Keys into RuntimeConfig's per-mob maps. Looking up a constant that has no entry throws.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

public enum MobType {
    ZOMBIE_COW,
    ZOMBIE_PIG,
    ZOMBIE_CHICKEN,
    ZOMBIE_OCELOT,
    ZOMBIE_PANDA,
    DROWNED_TURTLE,
    ZOMBIE_WOLF,
    ZOMBIE_LLAMA,
    DROWNED_DOLPHIN,
    GLOW_SQUID,
    FROZEN_POLAR_BEAR,
    ZOMBIE_HORSE,
    ZOMBIE_SHEEP
}
