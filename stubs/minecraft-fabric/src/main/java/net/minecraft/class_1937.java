// Stand-in for Minecraft (intermediary names; plain, written from the mod's callers): class_1937, a world (always the server's): keeps the entities spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    final List<class_1297> entities = new ArrayList<>();

    public boolean method_8608() {
        return false;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }
}
