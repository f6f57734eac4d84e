// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityWolf.
package net.minecraft.entity.passive;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    private EnumDyeColor collarColor = EnumDyeColor.RED;

    public EntityWolf(World world) {
        super(world);
    }

    public EnumDyeColor func_175546_cu() {
        return collarColor;
    }

    public void func_175547_a(EnumDyeColor color) {
        collarColor = color;
    }
}
