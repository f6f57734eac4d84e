// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): AbstractAttributeMap (one concrete map by name).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AbstractAttributeMap {
    /**
     * Lookups here are case-sensitive, unlike Minecraft's map by name, which ignores case.
     */
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (byName.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        byName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return byName.get(attribute.func_111108_a());
    }

    @Nullable
    public IAttributeInstance func_111152_a(String name) {
        return byName.get(name);
    }
}
