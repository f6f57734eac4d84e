// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityOcelot.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityOcelot extends EntityTameable {
    private int tameSkin;

    public EntityOcelot(World world) {
        super(world);
    }

    public int func_70913_u() {
        return tameSkin;
    }

    public void func_70912_b(int skin) {
        tameSkin = skin;
    }
}
