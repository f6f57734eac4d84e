// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityPig.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
    private boolean saddled;

    public EntityPig(World world) {
        super(world);
    }

    public boolean func_70901_n() {
        return saddled;
    }

    public void func_70900_e(boolean saddled) {
        this.saddled = saddled;
    }
}
