/*
 * Fixed registry name strings for the mod's zombie entities, one per entity, gathered in a
 * non-instantiable holder.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.registration;

/** Registry names for zombie mod entities. */
public final class ZombieEntityNames {
    public static final String ZOMBIE_CHICKEN = "zombie_chicken";
    public static final String ZOMBIE_COW = "zombie_cow";
    public static final String ZOMBIE_LLAMA = "zombie_llama";
    public static final String ZOMBIE_LLAMA_SPIT = "zombie_llama_spit";
    public static final String ZOMBIE_OCELOT = "zombie_ocelot";
    public static final String ZOMBIE_PIG = "zombie_pig";
    /**
     * The constant names do not always match their strings: the polar bear entry is registered as
     * "frozen_polar_bear", and the dolphin and turtle entries use a "drowned_" prefix, so anything
     * looking up entities by registry name must use these strings.
     */
    public static final String ZOMBIE_POLAR_BEAR = "frozen_polar_bear";
    public static final String ZOMBIE_SHEEP = "zombie_sheep";
    public static final String ZOMBIE_WOLF = "zombie_wolf";
    public static final String ZOMBIE_PANDA = "zombie_panda";
    public static final String ZOMBIE_DOLPHIN = "drowned_dolphin";
    public static final String ZOMBIE_TURTLE = "drowned_turtle";

    private ZombieEntityNames() {}
}
