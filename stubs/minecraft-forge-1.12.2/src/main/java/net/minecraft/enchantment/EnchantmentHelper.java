// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnchantmentHelper; nothing is enchanted, so every modifier is 0.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute attribute) {
        return 0F;
    }

    public static int func_77501_a(EntityLivingBase entity) {
        return 0;
    }

    public static int func_90036_a(EntityLivingBase entity) {
        return 0;
    }

    public static int func_185293_e(EntityLivingBase entity) {
        return 0;
    }
}
