// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityTameable.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
    private boolean tamed;
    private UUID ownerId;

    public EntityTameable(World world) {
        super(world);
    }

    public boolean func_70909_n() {
        return tamed;
    }

    /**
     * Only stores the flag, while Minecraft also reruns its tamed AI setup here.
     */
    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }

    @Nullable
    @Override
    public UUID func_184753_b() {
        return ownerId;
    }

    public void func_184754_b(@Nullable UUID ownerId) {
        this.ownerId = ownerId;
    }

    @Nullable
    @Override
    public EntityLivingBase func_70902_q() {
        return ownerId == null ? null : field_70170_p.func_152378_a(ownerId);
    }
}
