// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): RegistryNamespaced, a name-to-object map.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> byName = new LinkedHashMap<>();

    @Nullable
    public V func_82594_a(K name) {
        return byName.get(name);
    }

    @Nullable
    public K func_177774_c(V value) {
        for (Map.Entry<K, V> entry : byName.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Stand-in: registers (or replaces) the object under the name. */
    public void register(K name, V value) {
        byName.put(name, value);
    }
}
