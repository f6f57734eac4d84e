// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityVillager.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityAgeable {
    private int profession;
    private VillagerRegistry.VillagerProfession forgeProfession;

    public EntityVillager(World world) {
        this(world, 0);
    }

    public EntityVillager(World world, int profession) {
        super(world);
        this.profession = profession;
    }

    public int func_70946_n() {
        return profession;
    }

    public VillagerRegistry.VillagerProfession getProfessionForge() {
        return forgeProfession;
    }

    /**
     * The numeric profession stays unchanged here, while Forge updates it to match.
     */
    public void setProfession(VillagerRegistry.VillagerProfession profession) {
        this.forgeProfession = profession;
    }
}
