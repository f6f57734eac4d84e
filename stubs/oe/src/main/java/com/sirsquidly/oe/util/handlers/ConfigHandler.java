// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): ConfigHandler, the squid settings it exposes, at their defaults.
package com.sirsquidly.oe.util.handlers;

public class ConfigHandler {
    public static VanillaTweak vanillaTweak = new VanillaTweak();

    public static class VanillaTweak {
        public SquidInking squidInking = new SquidInking();
        public boolean squidFlop = true;
    }

    public static class SquidInking {
        public boolean enableSquidInking = true;
        public int squidParticleAmount = 60;
        public int inkBlindnessLength = 5;
    }
}
