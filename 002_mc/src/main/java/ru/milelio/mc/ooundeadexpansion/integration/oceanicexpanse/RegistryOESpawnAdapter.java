/*
 * Removes every spawn entry whose entity class is exactly the given glow squid class from all
 * biomes in the Forge biome registry, working only once per instance. It checks two creature
 * categories per biome and adds up how many entries disappeared, then logs the total only when it
 * is above zero.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.Logger;

public final class RegistryOESpawnAdapter implements OESpawnAdapter {
    private final Class<?> glowSquidClass;
    private final Logger log;
    /**
     * Set before the biome loop, so any later call returns at once, even if biomes registered
     * afterwards still hold entries.
     */
    private boolean applied;

    public RegistryOESpawnAdapter(Class<?> glowSquidClass, Logger log) {
        this.glowSquidClass = glowSquidClass;
        this.log = log;
    }

    @Override
    public void removeOriginalGlowSquidSpawns() {
        // A null class leaves nothing to match, so the call returns without setting applied; since
        // the field is final, the adapter stays a no-op.
        if (applied || glowSquidClass == null) {
            return;
        }
        applied = true;

        int removed = 0;
        for (Biome biome : ForgeRegistries.BIOMES.getValuesCollection()) {
            removed += remove(biome, EnumCreatureType.WATER_CREATURE);
            removed += remove(biome, EnumCreatureType.MONSTER);
        }

        if (removed > 0) {
            log.info("Removed {} original Oceanic Expanse glow squid spawn entries", removed);
        }
    }

    private int remove(Biome biome, EnumCreatureType creatureType) {
        // The count comes from list sizes because removeIf only returns a boolean; for example, 5
        // entries with 2 matching leave 3, giving 2. Matching uses ==, so subclasses of the class
        // keep their entries.
        int before = biome.func_76747_a(creatureType).size();
        biome.func_76747_a(creatureType).removeIf(entry -> entry.field_76300_b == glowSquidClass);
        return before - biome.func_76747_a(creatureType).size();
    }
}
