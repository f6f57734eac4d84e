// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityZombieVillager.
package net.minecraft.entity.monster;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityZombieVillager extends EntityZombie {
    private int profession;
    private VillagerRegistry.VillagerProfession forgeProfession;

    public EntityZombieVillager(World world) {
        super(world);
    }

    /**
     * The Forge profession stays unchanged here, unlike Forge, which sets it to match.
     */
    public void func_190733_a(int profession) {
        this.profession = profession;
    }

    public void setForgeProfession(VillagerRegistry.VillagerProfession profession) {
        this.forgeProfession = profession;
    }

    public VillagerRegistry.VillagerProfession getForgeProfession() {
        return forgeProfession;
    }
}
