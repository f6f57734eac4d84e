/*
 * Binds at runtime, through reflection, to Future MC's panda class and its nested gene type, so
 * the mod works without compiling against Future MC. The constructor looks up the class, its World
 * constructor and the gene methods once. Any failure leaves every handle null and logs an error.
 * After that, isAvailable reports whether binding worked, createPanda and setGenes throw when it
 * did not, and getGene returns null. Genes cross the boundary as names: getGene turns a gene
 * object into its name, and setGenes turns names back into gene objects.
 */
package ru.milelio.mc.ooundeadexpansion.integration.futuremc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import org.apache.logging.log4j.Logger;

public final class ReflectivePandaEntityAdapter implements PandaEntityAdapter {
    private static final String PANDA_CLASS = "thedarkcolour.futuremc.entity.panda.EntityPanda";

    private final Class<? extends EntityLiving> pandaClass;
    private final Constructor<? extends EntityLiving> constructor;
    private final Method getMainGene;
    private final Method getHiddenGene;
    private final Method setGenes;
    private final Method pickRandomType;
    private final Method geneGetName;
    private final Method geneByName;

    public ReflectivePandaEntityAdapter(Logger log) {
        Class<? extends EntityLiving> loadedPandaClass = null;
        Constructor<? extends EntityLiving> loadedConstructor = null;
        Method loadedGetMainGene = null;
        Method loadedGetHiddenGene = null;
        Method loadedSetGenes = null;
        Method loadedPickRandomType = null;
        Method loadedGeneGetName = null;
        Method loadedGeneByName = null;
        try {
            // asSubclass throws ClassCastException when the class does not extend EntityLiving;
            // the catch handles that together with missing classes or methods.
            loadedPandaClass = Class.forName(PANDA_CLASS).asSubclass(EntityLiving.class);
            Class<?> geneClass = Class.forName(PANDA_CLASS + "$PandaType");
            loadedConstructor = loadedPandaClass.getConstructor(World.class);
            loadedGetMainGene = loadedPandaClass.getMethod("getMainGene");
            loadedGetHiddenGene = loadedPandaClass.getMethod("getHiddenGene");
            loadedSetGenes = loadedPandaClass.getMethod("setGenes", geneClass, geneClass);
            // pickRandomType and byName are later invoked with a null receiver, that is, as static
            // methods.
            loadedPickRandomType = geneClass.getMethod("pickRandomType", Random.class);
            loadedGeneGetName = geneClass.getMethod("getName");
            loadedGeneByName = geneClass.getMethod("byName", String.class);
        } catch (ClassCastException | ReflectiveOperationException e) {
            log.error("Incompatible Future MC panda API; panda integration disabled", e);
            // Resets every handle, including those found before the failure, so a partial binding
            // never leaves some methods usable and others not.
            loadedPandaClass = null;
            loadedConstructor = null;
            loadedGetMainGene = null;
            loadedGetHiddenGene = null;
            loadedSetGenes = null;
            loadedPickRandomType = null;
            loadedGeneGetName = null;
            loadedGeneByName = null;
        }

        this.pandaClass = loadedPandaClass;
        this.constructor = loadedConstructor;
        this.getMainGene = loadedGetMainGene;
        this.getHiddenGene = loadedGetHiddenGene;
        this.setGenes = loadedSetGenes;
        this.pickRandomType = loadedPickRandomType;
        this.geneGetName = loadedGeneGetName;
        this.geneByName = loadedGeneByName;
    }

    @Override
    public boolean isAvailable() {
        // Keyed on the constructor, which stays non-null only when every lookup succeeded.
        return this.constructor != null;
    }

    @Override
    public Class<?> getPandaClass() {
        return this.pandaClass;
    }

    @Override
    public EntityLiving createPanda(World world) {
        if (this.constructor == null) {
            throw new IllegalStateException("Future MC panda factory is unavailable");
        }
        try {
            // Exceptions thrown by the panda constructor arrive wrapped in
            // InvocationTargetException, a ReflectiveOperationException, so they resurface as
            // IllegalStateException with the cause attached.
            return this.constructor.newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create Future MC panda", e);
        }
    }

    @Override
    @Nullable
    public String getGene(EntityLivingBase panda, boolean main) {
        // Returns null for any entity that is not a Future MC panda, including every entity when
        // binding failed.
        if (this.pandaClass == null || !this.pandaClass.isInstance(panda)) {
            return null;
        }
        try {
            // The flag chooses the main or hidden getter; the gene object is then mapped to its
            // name, and a null gene gives null.
            Object gene = (main ? this.getMainGene : this.getHiddenGene).invoke(panda);
            return gene == null ? null : (String) this.geneGetName.invoke(gene);
        } catch (InvocationTargetException | IllegalAccessException e) {
            throw new IllegalStateException("Could not read Future MC panda gene", e);
        }
    }

    @Override
    public void setGenes(EntityLiving panda, @Nullable String mainGene, @Nullable String hiddenGene) {
        // Unlike getGene, which returns null for a non-panda, writing genes to one throws.
        if (this.pandaClass == null || !this.pandaClass.isInstance(panda)) {
            throw new IllegalArgumentException("Entity is not a Future MC panda: " + panda.getClass().getName());
        }
        try {
            // Both genes are resolved before setGenes is invoked, so a resolution failure leaves
            // the panda unchanged.
            Object main = resolveGene(panda.field_70170_p, mainGene);
            Object hidden = resolveGene(panda.field_70170_p, hiddenGene);
            this.setGenes.invoke(panda, main, hidden);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not restore Future MC panda genes", e);
        }
    }

    /**
     * A null, empty or unknown name, where byName returns null, falls back to a random gene drawn
     * from the world's random source. For example, a saved main gene with a null hidden gene keeps
     * the main one and rerolls the hidden one.
     */
    private Object resolveGene(World world, @Nullable String name) throws ReflectiveOperationException {
        if (name != null && !name.isEmpty()) {
            Object resolved = this.geneByName.invoke(null, name);
            if (resolved != null) {
                return resolved;
            }
        }
        return this.pickRandomType.invoke(null, world.field_73012_v);
    }
}
