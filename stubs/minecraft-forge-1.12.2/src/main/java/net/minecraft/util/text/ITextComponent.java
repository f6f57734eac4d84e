// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ITextComponent, a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String getUnformattedText();
}
