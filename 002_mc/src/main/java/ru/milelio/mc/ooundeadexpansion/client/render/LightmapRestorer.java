/*
 * LayerEntityTexture calls this after emissive drawing, when its renderer implements it.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.entity.EntityLiving;

interface LightmapRestorer<T extends EntityLiving> {
    void restoreEntityLightmap(T entity);
}
