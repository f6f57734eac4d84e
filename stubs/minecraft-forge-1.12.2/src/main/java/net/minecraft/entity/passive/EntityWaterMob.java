// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityWaterMob.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, this stub adds no out-of-water air loss or drowning damage to the entity's
 * tick.
 */
public abstract class EntityWaterMob extends EntityLiving implements IAnimals {
    public EntityWaterMob(World world) {
        super(world);
    }

    @Override
    public boolean func_70648_aU() {
        return true;
    }

    @Override
    public boolean func_70601_bi() {
        return true;
    }

    @Override
    public boolean func_70058_J() {
        return field_70170_p.func_72917_a(func_174813_aQ(), this);
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return 1 + field_70170_p.field_73012_v.nextInt(3);
    }

    @Override
    public boolean func_96092_aw() {
        return false;
    }
}
