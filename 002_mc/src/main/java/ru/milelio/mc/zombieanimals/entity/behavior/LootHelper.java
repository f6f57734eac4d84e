/*
 * Drops items from config strings of the form item;min;max[;chance], adding a looting bonus.
 * dropOrFallback tells the caller whether a configured list was used, so the caller can fall back
 * to its own drops when it returns false.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class LootHelper {

    private LootHelper() {}

    /**
     * Returns true for any non-empty list, even if every entry is malformed or fails its chance
     * and nothing drops.
     */
    public static boolean dropOrFallback(EntityLivingBase entity, String[] dropList, int lootingModifier) {
        if (dropList == null || dropList.length == 0) {
            return false;
        }

        dropConfiguredLoot(entity, dropList, lootingModifier);
        return true;
    }

    // Entries are "item;min;max[;chance]"
    private static void dropConfiguredLoot(EntityLivingBase entity, String[] dropList, int lootingModifier) {
        for (String dropData : dropList) {
            String[] parts = dropData.split(";");
            if (parts.length < 3) continue;

            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(parts[0].trim()));
            if (item == null) continue;

            try {
                int min = Integer.parseInt(parts[1].trim());
                int max = Integer.parseInt(parts[2].trim());
                float chance = 1.0f;
                if (parts.length >= 4) {
                    chance = Float.parseFloat(parts[3].trim());
                }

                // The chance is rolled before the count, so a failed roll skips the entry, looting
                // bonus included.
                if (chance < 1.0f && entity.field_70170_p.field_73012_v.nextFloat() >= chance) {
                    continue;
                }

                // If max is below min, the range clamps to 0 and exactly min drops. For example,
                // min 1 and max 3 give 1..3; looting 2 adds 0..2, for 1..5 in total.
                int range = Math.max(0, max - min);
                int count = min + entity.field_70170_p.field_73012_v.nextInt(range + 1);
                if (lootingModifier > 0) {
                    count += entity.field_70170_p.field_73012_v.nextInt(lootingModifier + 1);
                }

                // A count of 0 or less, as from a negative min, drops nothing.
                if (count > 0) {
                    entity.func_70099_a(new ItemStack(item, count), 0.0f);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
