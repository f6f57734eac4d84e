// Stand-in for Fabric Loader's start (plain, the host's part only): runs the "main" entrypoints named in fabric.mod.json, then prints what got registered.
package standin.fabric;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class FabricLauncher {
    private FabricLauncher() {
    }

    public static void main(String[] args) throws Exception {
        System.out.println("started mod " + start());
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            System.out.println("registered entity_type " + id);
        }
    }

    /** Instantiates each "main" entrypoint of fabric.mod.json, calls onInitialize() and returns the mod id. */
    public static String start() throws IOException, ReflectiveOperationException {
        ClassLoader loader = FabricLauncher.class.getClassLoader();
        JsonObject mod;
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entrypoint.getAsString(), true, loader);
            ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
        }
        return mod.get("id").getAsString();
    }
}
