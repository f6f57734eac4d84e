/*
 * Applies configured potion effects to a target, rolling separately for each EffectSpec.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.combat;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

import ru.milelio.mc.ooundeadexpansion.config.runtime.EffectSpec;

public final class EffectHelper {
    private EffectHelper() {
    }

    public static void applyEffects(EntityLivingBase target, List<EffectSpec> effects) {
        for (EffectSpec effect : effects) {
            // A spec whose id func_82594_a cannot resolve yields null and is skipped silently.
            Potion potion = Potion.field_188414_b.func_82594_a(effect.getPotionId());
            // A chance of 1.0 or more applies without drawing from the world random. Otherwise,
            // nextFloat() in [0,1) must fall below the chance, so 0.25 applies on about a quarter
            // of calls and 0 or less never applies.
            if (potion != null && (effect.getChance() >= 1.0F || target.field_70170_p.field_73012_v.nextFloat() < effect.getChance())) {
                target.func_70690_d(new PotionEffect(potion, effect.getDuration(), effect.getAmplifier()));
            }
        }
    }
}
