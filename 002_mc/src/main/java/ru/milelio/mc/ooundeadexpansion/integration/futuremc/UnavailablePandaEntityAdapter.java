/*
 * Stands in when Future MC's panda API is absent. One shared instance reports itself unavailable,
 * has no panda class, refuses to create pandas, reads every gene as null and ignores gene writes.
 * Callers should check isAvailable before createPanda, because that call always throws here.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public final class UnavailablePandaEntityAdapter implements PandaEntityAdapter {
    public static final UnavailablePandaEntityAdapter INSTANCE = new UnavailablePandaEntityAdapter();

    private UnavailablePandaEntityAdapter() {
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Class<?> getPandaClass() {
        return null;
    }

    @Override
    public EntityLiving createPanda(World world) {
        throw new IllegalStateException("Future MC panda integration is unavailable");
    }

    @Override
    @Nullable
    public String getGene(EntityLivingBase panda, boolean main) {
        return null;
    }

    @Override
    public void setGenes(EntityLiving panda, @Nullable String mainGene, @Nullable String hiddenGene) {
    }
}
