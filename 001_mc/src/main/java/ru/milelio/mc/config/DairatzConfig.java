/*
 * Static, mutable tunables for the frostball hit: snowball damage, slowness duration and slowness
 * level; never instantiated.
 */
package ru.milelio.mc.config;

public final class DairatzConfig {
    public static double winterSnowballDamage = 2.0;
    /** In ticks. */
    public static int winterSlownessDuration = 100;
    /** Slowness level, from 1. */
    public static int winterSlownessLevel = 2;

    private DairatzConfig() {
    }
}
