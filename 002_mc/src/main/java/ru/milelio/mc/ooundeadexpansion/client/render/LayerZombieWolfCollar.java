/*
 * Draws the wolf collar texture over the main model of RenderZombieWolf, and only when the entity
 * wasTamed() and func_82150_aj() is false. The collar is tinted with the entity's collar colour
 * and drawn between func_179088_q and func_179113_r with a -1, -1 offset.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.creature.variant.wolf.EntityZombieWolf;

public class LayerZombieWolfCollar implements LayerRenderer<EntityZombieWolf> {

    private static final ResourceLocation WOLF_COLLAR = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private final RenderZombieWolf renderer;

    public LayerZombieWolfCollar(RenderZombieWolf rendererIn) {
        this.renderer = rendererIn;
    }

    @Override
    public void func_177141_a(EntityZombieWolf entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.wasTamed() && !entity.func_82150_aj()) {
            this.renderer.func_110776_a(WOLF_COLLAR);
            // The first three array entries become the tint; the colour goes back to 1, 1, 1 after
            // drawing so later layers are not tinted.
            float[] color = entity.getCollarColor().func_193349_f();
            GlStateManager.func_179124_c(color[0], color[1], color[2]);
            GlStateManager.func_179088_q();
            GlStateManager.func_179136_a(-1.0F, -1.0F);
            this.renderer.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            GlStateManager.func_179113_r();
            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean func_177142_b() {
        // Returns true regardless of the entity.
        return true;
    }
}
