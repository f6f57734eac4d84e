// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
