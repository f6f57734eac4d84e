// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): ZombieEvent, and SummonAidEvent, whose result allows or denies zombie reinforcements.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ZombieEvent extends EntityEvent {
    public ZombieEvent(EntityZombie zombie) {
        super(zombie);
    }

    public EntityZombie getSummoner() {
        return (EntityZombie) getEntity();
    }

    @Event.HasResult
    public static class SummonAidEvent extends ZombieEvent {
        private final World world;
        private final int x;
        private final int y;
        private final int z;
        private final EntityLivingBase attacker;
        private final double summonChance;
        private EntityZombie customSummonedAid;

        public SummonAidEvent(EntityZombie zombie, World world, int x, int y, int z, EntityLivingBase attacker,
                double summonChance) {
            super(zombie);
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
            this.attacker = attacker;
            this.summonChance = summonChance;
        }

        public World getWorld() {
            return world;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        public EntityLivingBase getAttacker() {
            return attacker;
        }

        public double getSummonChance() {
            return summonChance;
        }

        public EntityZombie getCustomSummonedAid() {
            return customSummonedAid;
        }

        public void setCustomSummonedAid(EntityZombie customSummonedAid) {
            this.customSummonedAid = customSummonedAid;
        }
    }
}
