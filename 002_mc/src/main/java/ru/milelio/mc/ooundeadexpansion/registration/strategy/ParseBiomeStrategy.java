/*
 * Turns an array of biome registry names into Biome objects from Forge's biome registry and
 * returns them as a Biome[] through the generic IStrategy call. The argument must be exactly one
 * String[], or an IllegalArgumentException is thrown.
 */
package ru.milelio.mc.ooundeadexpansion.registration.strategy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class ParseBiomeStrategy implements IStrategy {
    private final Logger log;

    public ParseBiomeStrategy(Logger log) {
        this.log = log;
    }

    @Override
    public Object execute(Object... args) {
        if (args.length != 1 || !(args[0] instanceof String[])) {
            throw new IllegalArgumentException("ParseBiomeStrategy expects biome name array");
        }

        String[] biomeNames = (String[]) args[0];
        // Only a one-element array holding exactly "all" returns every registered biome. In
        // {"all", "plains"}, "all" is looked up as an ordinary name.
        if (biomeNames.length == 1 && "all".equals(biomeNames[0])) {
            return ForgeRegistries.BIOMES.getValuesCollection().toArray(new Biome[0]);
        }

        List<Biome> result = new ArrayList<>();
        for (String name : biomeNames) {
            // Each name is trimmed before lookup. Unknown names are logged and skipped, so the
            // result can be shorter than the input, or empty.
            String trimmed = name.trim();
            Biome biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation(trimmed));
            if (biome != null) {
                result.add(biome);
            } else {
                log.warn("Unknown biome: {}", trimmed);
            }
        }
        return result.toArray(new Biome[0]);
    }
}
