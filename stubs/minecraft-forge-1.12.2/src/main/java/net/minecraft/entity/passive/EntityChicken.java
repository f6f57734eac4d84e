// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityChicken.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
    private boolean chickenJockey;

    public EntityChicken(World world) {
        super(world);
    }

    public boolean func_152116_bZ() {
        return chickenJockey;
    }

    public void func_152117_i(boolean jockey) {
        chickenJockey = jockey;
    }
}
