// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntitySelectors, shared entity predicates.
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public final class EntitySelectors {
    /** Anything but a creative or spectating player. */
    public static final Predicate<Entity> field_188444_d = entity -> !(entity instanceof EntityPlayer)
            || !((EntityPlayer) entity).func_175149_v() && !((EntityPlayer) entity).func_184812_l_();

    private EntitySelectors() {
    }
}
