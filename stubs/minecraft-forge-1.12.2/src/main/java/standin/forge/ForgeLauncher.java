// Stand-in launcher (not part of the host): loads @Mod classes for one side as the mod loader would, then prints what they registered.
package standin.forge;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ForgeLauncher {
    private ForgeLauncher() {
    }

    /** Arguments: {@code <server|client> <modClass> [<optionalModClass>...]}. */
    public static void main(String[] args) throws ReflectiveOperationException {
        if (args.length < 2) {
            System.err.println("usage: ForgeLauncher <server|client> <modClass> [<optionalModClass>...]");
            System.exit(2);
        }
        load(args[0], Arrays.copyOfRange(args, 1, args.length));
        print(System.out);
    }

    /**
     * Starts the mods on a fresh host: reports them loaded, constructs each @Mod class, fills its
     * @SidedProxy fields for the side, then calls the @Mod.EventHandler methods for preInit, then for
     * init. A mod runs after the loaded mods its dependencies name ("after:id").
     */
    public static void load(String side, String... modClasses) throws ReflectiveOperationException {
        if (!side.equals("server") && !side.equals("client")) {
            throw new IllegalArgumentException("side must be server or client: " + side);
        }
        MinecraftForge.EVENT_BUS.clear();
        ForgeRegistries.reset();
        RenderingRegistry.FACTORIES.clear();

        List<Class<?>> order = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (String name : modClasses) {
            Class<?> type = Class.forName(name);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) {
                throw new IllegalArgumentException(name + " has no @Mod");
            }
            ids.add(mod.modid());
            int at = order.size();
            // Only an exact "after:<id>" entry in an already placed mod's dependencies moves this
            // mod ahead of it; "required-after:" and "before:" entries are not read, though FML
            // orders by them too. Example: arguments A B, where A names "after:B", give the order
            // B, A.
            for (int i = 0; i < order.size(); i++) {
                if (Arrays.asList(order.get(i).getAnnotation(Mod.class).dependencies().split(";"))
                        .contains("after:" + mod.modid())) {
                    at = i;
                    break;
                }
            }
            order.add(at, type);
        }
        Loader.setLoadedMods(ids);

        List<Object> instances = new ArrayList<>();
        for (Class<?> type : order) {
            instances.add(type.getDeclaredConstructor().newInstance());
            for (Field field : type.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null && Modifier.isStatic(field.getModifiers())) {
                    String proxyClass = side.equals("client") ? proxy.clientSide() : proxy.serverSide();
                    field.setAccessible(true);
                    field.set(null, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
                }
            }
        }
        // Only preInit and init are sent; FML also sends postInit and later phases and registers
        // @Mod.EventBusSubscriber classes, neither of which happens here.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Object instance : instances) {
                for (Method method : instance.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class)
                            && Arrays.equals(method.getParameterTypes(), new Class<?>[] {event.getClass()})) {
                        method.invoke(instance, event);
                    }
                }
            }
        }
    }

    /** Prints the entity registry, the natural spawns per biome and the renderer factories. */
    public static void print(PrintStream out) {
        out.println("Entities:");
        for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection()) {
            out.println("  " + entry);
        }
        out.println("Spawns:");
        for (Biome biome : ForgeRegistries.BIOMES.getValuesCollection()) {
            for (EnumCreatureType type : EnumCreatureType.values()) {
                if (!biome.func_76747_a(type).isEmpty()) {
                    out.println("  " + biome.getRegistryName() + " " + type + " " + biome.func_76747_a(type));
                }
            }
        }
        out.println("Renderers:");
        RenderingRegistry.FACTORIES.keySet().forEach(type -> out.println("  " + type.getName()));
    }
}
