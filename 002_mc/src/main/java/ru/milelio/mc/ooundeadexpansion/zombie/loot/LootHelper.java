/*
 * Drops item stacks from a living entity according to text entries that each give an item key, a
 * count range and an optional chance, and reports whether a list was given at all, so a caller can
 * use other loot otherwise.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.loot;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class LootHelper {
    private LootHelper() {}

    /**
     * Returns true whenever the list has entries, even if every entry is skipped or rolls nothing.
     */
    public static boolean dropOrFallback(EntityLivingBase entity, String[] dropList, int lootingModifier) {
        if (dropList == null || dropList.length == 0) return false;

        dropConfiguredLoot(entity, dropList, lootingModifier);
        return true;
    }

    // Entries have the form "item;min;max[;chance]"; malformed entries are skipped.
    private static void dropConfiguredLoot(EntityLivingBase entity, String[] dropList, int lootingModifier) {
        for (String rawDrop : dropList) {
            String[] fields = rawDrop.split(";");
            if (fields.length < 3) continue;

            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(fields[0].trim()));
            if (item == null) continue;

            // A non-numeric count or chance skips only that entry.
            try {
                int minDropped = Integer.parseInt(fields[1].trim());
                int maxDropped = Integer.parseInt(fields[2].trim());
                float chance = 1.0f;
                if (fields.length >= 4) chance = Float.parseFloat(fields[3].trim());

                // A chance of 1 or more skips the roll; a chance of 0.25 drops only when nextFloat
                // is below 0.25.
                if (chance < 1.0f && entity.field_70170_p.field_73012_v.nextFloat() >= chance) {
                    continue;
                }

                // With min 1 and max 3, nextInt(3) gives a count of 1 to 3. A max below min gives
                // exactly min, and a looting modifier of 2 adds 0 to 2 more.
                int randomAmount = Math.max(0, maxDropped - minDropped);
                int dropAmount = minDropped + entity.field_70170_p.field_73012_v.nextInt(randomAmount + 1);
                if (lootingModifier > 0) {
                    dropAmount += entity.field_70170_p.field_73012_v.nextInt(lootingModifier + 1);
                }

                if (dropAmount > 0) {
                    entity.func_70099_a(new ItemStack(item, dropAmount), 0.0f);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

}
