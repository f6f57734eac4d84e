// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityHorse.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse {
    private int variant;

    public EntityHorse(World world) {
        super(world);
    }

    public int func_110202_bQ() {
        return variant;
    }

    public void func_110235_q(int variant) {
        this.variant = variant;
    }
}
