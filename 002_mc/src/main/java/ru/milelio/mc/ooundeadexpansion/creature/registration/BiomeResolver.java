/*
 * Turns configured biome names into Biome objects from the Forge biome registry: the whole
 * registry for the single word "all", otherwise one lookup per name, with unknown names logged and
 * skipped.
 */
package ru.milelio.mc.ooundeadexpansion.creature.registration;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.Logger;

public final class BiomeResolver {
	private final Logger log;

	public BiomeResolver(Logger log) {
		this.log = log;
	}

	public Biome[] resolve(final String[] biomeNames) {
		// "all" counts only as the sole entry; in a longer list it is looked up like any other
		// name.
		if (biomeNames.length == 1 && "all".equals(biomeNames[0])) {
			return ForgeRegistries.BIOMES.getValuesCollection().toArray(new Biome[0]);
		}

		final List<Biome> result = new ArrayList<>();
		for (final String name : biomeNames) {
			final Biome biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation(name));
			if (biome == null) {
				log.warn("Unknown biome: {}", name);
				continue;
			}
			result.add(biome);
		}
		return result.toArray(new Biome[0]);
	}
}
