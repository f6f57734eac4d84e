/*
 * Reads potion-effect entries from config strings and applies each one that parses to the target,
 * rolling its optional chance; a bad entry is skipped without stopping the rest.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public final class EffectHelper {

    private EffectHelper() {}

    // Entries are "potion;duration;amplifier[;chance]"
    public static void applyEffects(EntityLivingBase target, String[] effects) {
        // An entry is skipped if it has fewer than three parts, an unknown potion id, or a number
        // that fails to parse. Parts after the fourth are ignored.
        for (String effectData : effects) {
            String[] parts = effectData.split(";");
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

                // A chance of 1 or more applies without using a random number. A chance of 0.25
                // applies when nextFloat is below 0.25, and a chance of 0 or below never applies.
                if (chance >= 1.0f || target.field_70170_p.field_73012_v.nextFloat() < chance) {
                    target.func_70690_d(new PotionEffect(potion, duration, amplifier));
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
