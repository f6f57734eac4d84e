// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityPlayer (built from a World alone; no game profile).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private boolean spectator;

    public EntityPlayer(World world) {
        super(world);
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }
}
