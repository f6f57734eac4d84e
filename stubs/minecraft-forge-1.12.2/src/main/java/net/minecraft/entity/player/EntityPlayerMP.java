// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityPlayerMP (keeps the messages sent to it).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final List<ITextComponent> receivedMessages = new ArrayList<>();

    public EntityPlayerMP(World world) {
        super(world);
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        receivedMessages.add(message);
    }
}
