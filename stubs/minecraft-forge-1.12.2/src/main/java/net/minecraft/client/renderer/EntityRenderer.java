// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityRenderer (no drawing).
package net.minecraft.client.renderer;

public class EntityRenderer {
    public void func_191514_d(boolean black) {
    }
}
