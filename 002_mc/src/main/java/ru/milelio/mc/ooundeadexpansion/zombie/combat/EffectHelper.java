/*
 * Applies semicolon-separated effect definitions to a living target. Each entry is a registry
 * name, a duration, an amplifier and an optional chance. An entry that is too short, names no
 * registered potion, or holds a bad number is skipped, and the entries after it still run.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.combat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public final class EffectHelper {
    private EffectHelper() {
    }

    public static void applyEffects(EntityLivingBase target, String[] effects) {
        for (String effectDef : effects) {
            String[] parts = effectDef.split(";");
            if (parts.length < 3) continue;
            Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(parts[0].trim()));
            if (potion == null) continue;
            try {
                int duration = Integer.parseInt(parts[1].trim());
                int amplifier = Integer.parseInt(parts[2].trim());
                float chance = 1.0f;
                if (parts.length >= 4) {
                    chance = Float.parseFloat(parts[3].trim());
                }
                // A chance of 1 or more applies the effect without drawing from the world random.
                // A chance of 0.25 applies it on about one call in four.
                if (chance >= 1.0f || target.field_70170_p.field_73012_v.nextFloat() < chance) {
                    target.func_70690_d(new PotionEffect(potion, duration, amplifier));
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
