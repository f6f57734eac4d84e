// Stand-in for the optional mod "futuremc" (plain, written from 002_mc's reflective callers): FSounds, its panda sounds, each a distinct SoundEvent.
package thedarkcolour.futuremc.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class FSounds {
    public static SoundEvent PANDA_AMBIENT = sound("entity.panda.ambient");
    public static SoundEvent PANDA_HURT = sound("entity.panda.hurt");
    public static SoundEvent PANDA_DEATH = sound("entity.panda.death");
    public static SoundEvent PANDA_STEP = sound("entity.panda.step");
    public static SoundEvent PANDA_BITE = sound("entity.panda.bite");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("futuremc", name));
    }
}
