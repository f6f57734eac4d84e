// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): NBTTagCompound.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Values are kept boxed; the type id follows the value's class (1 byte ... 10 compound). */
public class NBTTagCompound extends NBTBase {
    /**
     * No equals or hashCode here, so two compounds with the same entries are unequal, unlike
     * Minecraft's, which compares contents.
     */
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public byte func_150299_b(String key) {
        Object v = values.get(key);
        if (v instanceof NBTBase) {
            return ((NBTBase) v).func_74732_a();
        }
        return v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4
                : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8 : (byte) 0;
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private Number number(String key) {
        Object v = values.get(key);
        return v instanceof Number ? (Number) v : 0;
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public void func_74776_a(String key, float value) {
        values.put(key, value);
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : "";
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public NBTTagCompound func_74775_l(String key) {
        Object v = values.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    /**
     * The type argument is ignored here; in Minecraft a non-empty list whose elements are of
     * another type gives a new empty list.
     */
    public NBTTagList func_150295_c(String key, int type) {
        Object v = values.get(key);
        return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList();
    }

    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }
}
