// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): RenderManager: built, like the game's, with a renderer from each registered factory.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    public Entity field_78734_h;

    public RenderManager() {
        RenderingRegistry.loadEntityRenderers(this, field_78729_o);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        return (Render<T>) field_78729_o.get(entity.getClass());
    }
}
