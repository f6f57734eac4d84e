/*
 * Mixes one RGB color from the same effect strings EffectHelper reads. It returns DEFAULT_COLOR
 * when the list is null, empty or has no usable entry, and getColorComponents splits the result
 * into three 0..1 floats.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public final class SpitColorHelper {

    private static final int DEFAULT_COLOR = 0x86A363;

    private SpitColorHelper() {}

    // Averages the potion colors, weighted by amplifier + 1
    public static int getColor(String[] effects) {
        if (effects == null || effects.length == 0) {
            return DEFAULT_COLOR;
        }

        float red = 0.0f;
        float green = 0.0f;
        float blue = 0.0f;
        int weight = 0;

        for (String effectData : effects) {
            String[] parts = effectData.split(";");
            if (parts.length < 3) continue;

            Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(parts[0].trim()));
            if (potion == null) continue;

            try {
                int amplifier = Integer.parseInt(parts[2].trim());
                // Amplifier 0 weighs 1, and amplifier -1 adds nothing. Lower amplifiers give
                // negative weights that pull against the other entries.
                int entryWeight = amplifier + 1;
                int color = potion.func_76401_j();
                // Each channel is scaled to 0..1 before weighting and back to 0..255 at the end.
                red += entryWeight * ((color >> 16) & 255) / 255.0f;
                green += entryWeight * ((color >> 8) & 255) / 255.0f;
                blue += entryWeight * (color & 255) / 255.0f;
                weight += entryWeight;
            } catch (NumberFormatException ignored) {
            }
        }

        // A total weight of zero would divide by zero, so the default is returned instead.
        if (weight == 0) {
            return DEFAULT_COLOR;
        }

        // Example: red 255 at weight 2 plus red 0 at weight 1 sums to 2.0, and 2.0/3*255 truncates
        // to 170.
        int r = (int) ((red / weight) * 255.0f);
        int g = (int) ((green / weight) * 255.0f);
        int b = (int) ((blue / weight) * 255.0f);
        return (r << 16) | (g << 8) | b;
    }

    public static float[] getColorComponents(String[] effects) {
        int color = getColor(effects);
        return new float[] { ((color >> 16) & 255) / 255.0f, ((color >> 8) & 255) / 255.0f, (color & 255) / 255.0f };
    }
}
