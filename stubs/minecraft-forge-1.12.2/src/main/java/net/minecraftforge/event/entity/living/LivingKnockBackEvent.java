// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): LivingKnockBackEvent, posted from knockBack; handlers may change the strength or cancel.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    private final Entity attacker;
    private final Entity originalAttacker;
    private float strength;
    /**
     * Final here, while Forge lets handlers change the attacker and both ratios and also keeps the
     * original strength and ratios.
     */
    private final double ratioX;
    private final double ratioZ;

    public LivingKnockBackEvent(EntityLivingBase target, Entity attacker, Entity originalAttacker, float strength,
            double ratioX, double ratioZ) {
        super(target);
        this.attacker = attacker;
        this.originalAttacker = originalAttacker;
        this.strength = strength;
        this.ratioX = ratioX;
        this.ratioZ = ratioZ;
    }

    public Entity getAttacker() {
        return attacker;
    }

    public Entity getOriginalAttacker() {
        return originalAttacker;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public double getRatioX() {
        return ratioX;
    }

    public double getRatioZ() {
        return ratioZ;
    }
}
