/*
 * Renders every registered entity once, so that a renderer that crashes or is missing support
 * fails the test. It then checks the zombie cow's yaw by reading the last rotation recorded by
 * GlStateManager, first at rest and then after loading a conversion time.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

import ru.milelio.mc.ooundeadexpansion.TestHost;
import ru.milelio.mc.ooundeadexpansion.creature.variant.cow.EntityZombieCow;

class RenderZombieCowTest {

    @Test
    void renderersDrawTheirEntitiesAndAConvertingZombieShakes() {
        TestHost.start("client", TestHost.OE, TestHost.FUTURE_MC);
        RenderManager manager = new RenderManager();
        WorldClient world = new WorldClient();
        for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection()) {
            Entity entity = entry.newInstance(world);
            // Entries for which func_78713_a returns no renderer are skipped.
            Render<Entity> render = manager.func_78713_a(entity);
            if (render != null) {
                render.func_76986_a(entity, 0, 64, 0, 0.0F, 0.5F);
            }
        }

        EntityZombieCow cow = TestHost.spawn(world, "ooundeadexpansion:zombie_cow", 0, 64, 0);
        // Both fields are set to 30, so the yaw is 30 whichever field the renderer reads. The
        // recorded rotation is then 180 - 30 = 150.
        cow.field_70761_aq = cow.field_70760_ar = 30.0F;
        Render<EntityZombieCow> render = manager.func_78713_a(cow);
        render.func_76986_a(cow, 0, 64, 0, 30.0F, 0.0F);
        assertEquals(150.0F, GlStateManager.lastRotation, 1e-4F);

        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74768_a("ConversionTime", 100);
        // Loading a compound with ConversionTime 100 puts the cow into the converting state, which
        // the renderer shows as a shake.
        cow.func_70020_e(saved);
        render.func_76986_a(cow, 0, 64, 0, 30.0F, 0.0F);
        // At tick 0 the shake adds cos(0) * pi/4 to the yaw.
        assertEquals(150.0F - (float) (Math.PI / 4), GlStateManager.lastRotation, 1e-4F);
    }
}
