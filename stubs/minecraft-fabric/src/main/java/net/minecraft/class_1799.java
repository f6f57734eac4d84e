// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1799, an item stack.
package net.minecraft;

public class class_1799 {
    public class_1799(class_1792 item) {
    }
}
