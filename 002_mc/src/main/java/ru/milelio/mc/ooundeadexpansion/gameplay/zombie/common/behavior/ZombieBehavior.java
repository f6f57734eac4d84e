/*
 * Groups shared zombie behaviour behind one object. Curing state, interaction, conversion updates
 * and NBT go to a CuringHelper created in the constructor with the entity and its converting
 * parameter. Stats, experience and loot read MobStats from the supplier, which is called anew on
 * every use, so each call sees whatever it returns at that moment.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.common.behavior;

import java.util.function.Supplier;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.EnumHand;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobStats;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.curing.CuringHelper;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.loot.LootHelper;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.stats.StatsHelper;

public final class ZombieBehavior {
    private final EntityLiving entity;
    /**
     * Not cached, so a change in what the supplier returns shows up on the next call.
     */
    private final Supplier<MobStats> stats;
    private final CuringHelper curing;

    public ZombieBehavior(
            EntityLiving entity,
            DataParameter<Boolean> convertingParam,
            Supplier<MobStats> stats) {
        this.entity = entity;
        this.stats = stats;
        curing = new CuringHelper(entity, convertingParam);
    }

    public void registerData() {
        curing.registerData();
    }

    public void applyStats() {
        // Uses the supplier's current stats, with the third argument fixed to true.
        StatsHelper.applyStats(entity, stats.get(), true);
    }

    public int getExperiencePoints() {
        return stats.get().getExperienceDropped();
    }

    public boolean dropConfiguredLoot(int lootingModifier) {
        // Returns whatever dropOrFallback reports, using the current loot list and the given
        // looting modifier.
        return LootHelper.dropOrFallback(entity, stats.get().getLoot(), lootingModifier);
    }

    public boolean isConverting() {
        return curing.isConverting();
    }

    public boolean tryInteract(EntityPlayer player, EnumHand hand) {
        return curing.tryInteract(player, hand);
    }

    public void updateConversion(Supplier<EntityLiving> curedEntityFactory) {
        // The cured entity is passed as a factory, so when, or whether, it is built is decided
        // inside CuringHelper.
        curing.updateConversion(curedEntityFactory);
    }

    /**
     * Only the curing state is saved here; stats come from the supplier and are not written.
     */
    public void writeNBT(NBTTagCompound compound) {
        curing.writeNBT(compound);
    }

    /**
     * The read side mirrors writeNBT and restores only the curing state.
     */
    public void readNBT(NBTTagCompound compound) {
        curing.readNBT(compound);
    }
}
