/*
 * Fixed integer IDs for the mod's zombie entities, one per entity, gathered in a non-instantiable
 * holder.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.registration;

/** Network/registry IDs for zombie mod entities. */
public final class ZombieEntityIds {
    /**
     * Values run consecutively from 32 to 43 with none repeated, so a new entry needs a number
     * outside this range to stay unique.
     */
    public static final int ZOMBIE_CHICKEN = 32;
    public static final int ZOMBIE_COW = 33;
    public static final int ZOMBIE_LLAMA = 34;
    public static final int ZOMBIE_LLAMA_SPIT = 35;
    public static final int ZOMBIE_OCELOT = 36;
    public static final int ZOMBIE_PIG = 37;
    public static final int ZOMBIE_POLAR_BEAR = 38;
    public static final int ZOMBIE_SHEEP = 39;
    public static final int ZOMBIE_WOLF = 40;
    public static final int ZOMBIE_PANDA = 41;
    public static final int ZOMBIE_DOLPHIN = 42;
    public static final int ZOMBIE_TURTLE = 43;

    private ZombieEntityIds() {}
}
