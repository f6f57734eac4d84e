/*
 * Drops config-defined items from a dying entity, or tells the caller to use vanilla loot. Each
 * entry is resolved to an item, passes a chance roll, and gets a count from its range plus a
 * looting bonus before being dropped.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.loot;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.milelio.mc.ooundeadexpansion.config.runtime.LootSpec;

public final class LootHelper
{
    private LootHelper() {}

    /**
     * Drops configured loot or signals fallback.
     *
     * @return true if configured loot was dropped; false if caller should fall back to vanilla
     */
    public static boolean dropOrFallback(
            EntityLivingBase entity, List<LootSpec> loot, int lootingModifier)
    {
        // An empty list means nothing is configured, so the caller keeps the vanilla drop.
        if (loot.isEmpty())
        {
            return false;
        }
        dropConfiguredLoot(entity, loot, lootingModifier);
        return true;
    }

    private static void dropConfiguredLoot(
            EntityLivingBase entity, List<LootSpec> loot, int lootingModifier)
    {
        for (LootSpec entry : loot)
        {
            // Entries with unknown item ids are skipped silently.
            Item item = Item.field_150901_e.func_82594_a(entry.getItemId());
            if (item == null)
            {
                continue;
            }
            // A chance of 1 or more skips the roll; at 0.25 the entry drops only when the roll is
            // below 0.25.
            if (entry.getChance() < 1f
                    && entity.field_70170_p.field_73012_v.nextFloat() >= entry.getChance())
            {
                continue;
            }
            // Uniform in min to max inclusive; min 1 and max 3 gives 1 to 3. Max must not be below
            // min, or nextInt gets a non-positive bound.
            int count = entry.getMinCount()
                    + entity.field_70170_p.field_73012_v.nextInt(
                    entry.getMaxCount() - entry.getMinCount() + 1);
            if (lootingModifier > 0)
            {
                // Looting 2 adds 0 to 2 extra items.
                count += entity.field_70170_p.field_73012_v.nextInt(lootingModifier + 1);
            }
            // A count of 0, possible when min is 0, drops nothing.
            if (count > 0)
            {
                entity.func_70099_a(new ItemStack(item, count), 0f);
            }
        }
    }
}
