/*
 * A projectile that damages any entity it hits by DairatzConfig.winterSnowballDamage and gives
 * class_1309 targets a timed effect from the winter slowness settings. The owner constructor fills
 * in the FROSTBALL type and a stack of the item method_16942 returns.
 */
package ru.milelio.mc.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3857;

import ru.milelio.mc.config.DairatzConfig;
import ru.milelio.mc.registry.ModEntities;

public class FrostballEntity extends AbstractFairyProjectile {
    public FrostballEntity(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public FrostballEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.FROSTBALL, owner, world, new class_1799(class_1802.field_8543));
    }

    protected class_1792 method_16942() {
        return class_1802.field_8543;
    }

    @Override
    protected void applyHitEffect(class_1297 entity) {
        entity.method_64419(this.method_48923().method_48811(this, this.method_24921()), (float) DairatzConfig.winterSnowballDamage);
        if (entity instanceof class_1309 living) {
            // The configured level is lowered by one, so a winterSlownessLevel of 1 is passed as
            // 0.
            living.method_6092(new class_1293(class_1294.field_5909, DairatzConfig.winterSlownessDuration, DairatzConfig.winterSlownessLevel - 1));
        }
    }
}
