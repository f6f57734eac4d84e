package ru.milelio.mc.ooundeadexpansion.config.runtime;

/**
 * Inclusive Y band; the bounds arrive already ordered.
 */
public final class HeightRange {
    private final int min;
    private final int max;

    public HeightRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(int y) {
        return min <= y && y <= max;
    }
}
