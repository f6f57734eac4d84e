// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_8109, the damage sources.
package net.minecraft;

public class class_8109 {
    static final class_8109 INSTANCE = new class_8109();

    public class_1282 method_48811(class_1297 source, class_1297 attacker) {
        return new class_1282("thrown", source, attacker);
    }
}
