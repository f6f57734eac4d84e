// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): ForgeEventFactory, builds and posts events for the game.
package net.minecraftforge.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.ZombieEvent;

public class ForgeEventFactory {
    public static ZombieEvent.SummonAidEvent fireZombieSummonAid(EntityZombie zombie, World world, int x, int y, int z,
            EntityLivingBase attacker, double summonChance) {
        ZombieEvent.SummonAidEvent event = new ZombieEvent.SummonAidEvent(zombie, world, x, y, z, attacker, summonChance);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
