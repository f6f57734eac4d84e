// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): NBTTagList.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return 9;
    }

    public int func_74745_c() {
        return tags.size();
    }

    /**
     * Unlike Minecraft, tags of mixed types are all added, with no element-type check.
     */
    public void func_74742_a(NBTBase tag) {
        tags.add(tag);
    }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound
                ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }
}
