// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ItemStack, an item with count and metadata.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0, 0);

    private final Item item;
    private int count;
    private final int meta;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    /** Reads id, Count and Damage as writeToNBT writes them; an unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound tag) {
        this(Item.field_150901_e.func_82594_a(new ResourceLocation(tag.func_74779_i("id"))),
                tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
    }

    public Item func_77973_b() {
        return item == null ? Items.field_190931_a : item;
    }

    public int func_77960_j() {
        return meta;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public boolean func_190926_b() {
        return item == null || item == Items.field_190931_a || count <= 0;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count, meta);
    }

    /**
     * Unlike Minecraft, which stores Count as a byte and Damage as a short and also writes the
     * stack's own tag, this stub writes both as ints and has no tag to write.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74778_a("id", String.valueOf(Item.field_150901_e.func_177774_c(func_77973_b())));
        tag.func_74768_a("Count", count);
        tag.func_74768_a("Damage", meta);
        return tag;
    }

    @Override
    public String toString() {
        return count + "x" + func_77973_b() + "@" + meta;
    }
}
