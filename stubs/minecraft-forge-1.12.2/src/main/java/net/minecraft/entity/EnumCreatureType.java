// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EnumCreatureType.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;

/**
 * Minecraft's constants also carry spawn caps and flags, absent here.
 */
public enum EnumCreatureType {
    MONSTER(IMob.class),
    CREATURE(EntityAnimal.class),
    AMBIENT(EntityAmbientCreature.class),
    WATER_CREATURE(EntityWaterMob.class);

    private final Class<?> creatureClass;

    EnumCreatureType(Class<?> creatureClass) {
        this.creatureClass = creatureClass;
    }

    public Class<?> func_75598_a() {
        return creatureClass;
    }
}
