// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): TextComponentTranslation, a translation key with its arguments (not translated).
package net.minecraft.util.text;

import java.util.Arrays;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getFormatArgs() {
        return args;
    }

    @Override
    public String getUnformattedText() {
        return key + Arrays.toString(args);
    }

    @Override
    public String toString() {
        return getUnformattedText();
    }
}
