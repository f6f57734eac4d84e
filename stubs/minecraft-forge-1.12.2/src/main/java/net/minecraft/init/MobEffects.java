// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): MobEffects, the vanilla effects the mod names, taken from the registry.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public final class MobEffects {
    public static final Potion field_76420_g = get("strength");
    public static final Potion field_76431_k = get("nausea");
    public static final Potion field_76437_t = get("weakness");
    public static final Potion field_76440_q = get("blindness");

    private MobEffects() {
    }

    private static Potion get(String name) {
        return Potion.field_188414_b.func_82594_a(new ResourceLocation(name));
    }
}
