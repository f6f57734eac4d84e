package ru.milelio.mc.ooundeadexpansion.client.particle;

import java.util.List;

import net.minecraft.potion.Potion;

import ru.milelio.mc.ooundeadexpansion.config.runtime.EffectSpec;

/**
 * Расчёт цвета плевка из списка эффектов, с которыми он создаётся.
 */
public final class SpitColorHelper {

    /** Цвет плевка по умолчанию. */
    private static final int DEFAULT_COLOR = 0x86A363;

    private SpitColorHelper() {
        // Класс-утилита.
    }

    /**
     * Цвет (RGB) плевка с учётом эффектов, взятых из конфига. Без эффектов —
     * цвет по умолчанию. С несколькими эффектами цвета усредняются взвешенно,
     * где вес = уровень усиления + 1.
     */
    public static int getColor(List<EffectSpec> effectSpecs) {
        // An empty list returns the default color without any registry lookup.
        if (effectSpecs.isEmpty()) {
            return DEFAULT_COLOR;
        }

        float redSum = 0;
        float greenSum = 0;
        float blueSum = 0;
        int weightSum = 0;

        for (EffectSpec spec : effectSpecs) {
            Potion potion = Potion.field_188414_b.func_82594_a(spec.getPotionId());
            // Unknown ids are skipped. If every id is skipped, weightSum stays 0 and the check
            // below returns the default instead of dividing by zero.
            if (potion == null) {
                continue;
            }

            // Amplifier 0 counts once. For example, red 255 at weight 1 plus red 0 at weight 3
            // averages to 0.25 × 255 = 63.75, stored as 63.
            int weight = spec.getAmplifier() + 1;
            int rgb = potion.func_76401_j();

            redSum += ((rgb >> 16) & 0xFF) * weight / 255f;
            greenSum += ((rgb >> 8) & 0xFF) * weight / 255f;
            blueSum += (rgb & 0xFF) * weight / 255f;
            weightSum += weight;
        }

        if (weightSum == 0) {
            return DEFAULT_COLOR;
        }

        // The cast truncates rather than rounds.
        int r = (int) (redSum / weightSum * 255f);
        int g = (int) (greenSum / weightSum * 255f);
        int b = (int) (blueSum / weightSum * 255f);
        return (r << 16) | (g << 8) | b;
    }

    /** {@link #getColor} в виде RGB-компонентов в диапазоне 0..1 — готово для GL-цвета и полей частицы. */
    public static float[] getColorComponents(List<EffectSpec> effectSpecs) {
        int rgb = getColor(effectSpecs);
        return new float[]{
                ((rgb >> 16) & 0xFF) / 255f,
                ((rgb >> 8) & 0xFF) / 255f,
                (rgb & 0xFF) / 255f
        };
    }
}
