/*
 * Mixes the colours of the configured potion effects into one packed RGB value, weighting each by
 * its level plus one, for tinting spit particles.
 */
package ru.milelio.mc.ooundeadexpansion.entity.zombie.llama;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public final class SpitColorHelper {

    private static final int DEFAULT_COLOR = 0x86A363;

    private SpitColorHelper() {}

    public static int getColor(String[] effects) {
        // Each entry needs at least three semicolon-separated parts, a potion id first and a level
        // third; the middle part is not read here.
        if (effects == null || effects.length == 0) return DEFAULT_COLOR;
        float totalR = 0, totalG = 0, totalB = 0;
        int totalWeight = 0;
        for (String entry : effects) {
            String[] parts = entry.split(";");
            if (parts.length < 3) continue;
            Potion eff = Potion.field_188414_b.func_82594_a(new ResourceLocation(parts[0].trim()));
            if (eff == null) continue;
            try {
                int level = Integer.parseInt(parts[2].trim());
                // higher amplifiers weigh more in the mixed colour
                int weight = level + 1;
                int c = eff.func_76401_j();
                totalR += weight * ((c >> 16) & 0xFF) / 255.0f;
                totalG += weight * ((c >> 8) & 0xFF) / 255.0f;
                totalB += weight * (c & 0xFF) / 255.0f;
                totalWeight += weight;
            } catch (NumberFormatException ignored) {}
        }
        // When no entry is usable, because all were short, had unknown ids or had non-numeric
        // levels, the default colour is returned.
        if (totalWeight == 0) return DEFAULT_COLOR;
        // Example: red 0xFF0000 at level 0 (weight 1) and blue 0x0000FF at level 1 (weight 2) give
        // r = 85, g = 0, b = 170, so 0x5500AA.
        int r = (int) (totalR / totalWeight * 255);
        int g = (int) (totalG / totalWeight * 255);
        int b = (int) (totalB / totalWeight * 255);
        return (r << 16) | (g << 8) | b;
    }

    public static float[] getColorComponents(String[] effects) {
        int c = getColor(effects);
        // Splits the packed colour back into red, green and blue floats from 0 to 1.
        return new float[]{((c >> 16) & 0xFF) / 255.0f, ((c >> 8) & 0xFF) / 255.0f, (c & 0xFF) / 255.0f};
    }
}
