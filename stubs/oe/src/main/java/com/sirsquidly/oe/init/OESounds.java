// Stand-in for the optional mod "oe" (plain, written from 002_mc's reflective callers): OESounds, its sounds, each a distinct SoundEvent.
package com.sirsquidly.oe.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class OESounds {
    public static SoundEvent ENTITY_DOLPHIN_AMBIENT_WATER = sound("entity.dolphin.ambient.water");
    public static SoundEvent ENTITY_DOLPHIN_HURT = sound("entity.dolphin.hurt");
    public static SoundEvent ENTITY_FISH_FLOP = sound("entity.fish.flop");
    public static SoundEvent ENTITY_SQUID_SQUIRT = sound("entity.squid.squirt");
    public static SoundEvent ENTITY_TURTLE_AMBIENT = sound("entity.turtle.ambient");
    public static SoundEvent ENTITY_TURTLE_SWIM = sound("entity.turtle.swim");
    public static SoundEvent ENTITY_TURTLE_HURT = sound("entity.turtle.hurt");
    public static SoundEvent ENTITY_TURTLE_DEATH = sound("entity.turtle.death");
    public static SoundEvent ENTITY_TURTLE_STEP = sound("entity.turtle.step");
    public static SoundEvent ENTITY_TURTLE_BABY_HURT = sound("entity.turtle.baby.hurt");
    public static SoundEvent ENTITY_TURTLE_BABY_DEATH = sound("entity.turtle.baby.death");
    public static SoundEvent ENTITY_TURTLE_BABY_STEP = sound("entity.turtle.baby.step");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("oe", name));
    }
}
