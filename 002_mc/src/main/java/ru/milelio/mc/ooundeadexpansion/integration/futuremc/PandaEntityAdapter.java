/*
 * Lets callers create Future MC pandas and copy their genes as plain names without a compile-time
 * dependency on that mod. Implementations may return null for a gene.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface PandaEntityAdapter {
    boolean isAvailable();

    Class<?> getPandaClass();

    EntityLiving createPanda(World world);

    @Nullable
    String getGene(EntityLivingBase panda, boolean main);

    void setGenes(EntityLiving panda, @Nullable String mainGene, @Nullable String hiddenGene);
}
