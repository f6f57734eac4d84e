/*
 * Bridges to an optional mod whose panda entity, gene methods and sound fields are reached only by
 * reflection, so this code runs with or without that mod. init resolves and caches everything
 * once. After that, createPanda, getPandaGene and setPandaGenes act only when pandaClass is
 * non-null, and each sound getter returns FALLBACK for a sound that was not found. pandaClass
 * stays non-null only if every class and method lookup succeeded, so that one check guards all
 * cached Method fields. Before init runs, panda calls return null or do nothing.
 */
package ru.milelio.mc.ooundeadexpansion.compat;

import java.lang.reflect.Method;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Compatibility bridge for Future MC.
 *
 * Future MC is optional; every panda access goes through this bridge,
 * which checks {@link #isLoaded()} and the reflected classes.
 */
public final class FutureMCCompat {
    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion-FMC");

    private static final String FMC_MOD_ID = "futuremc";
    private static final String FMC_PANDA_CLASS = "thedarkcolour.futuremc.entity.panda.EntityPanda";
    private static final String FMC_SOUNDS_CLASS = "thedarkcolour.futuremc.registry.FSounds";

    // Panda reflection cache
    private static Class<?> pandaClass;
    private static Class<?> pandaTypeClass;
    private static Method getMainGeneMethod;
    private static Method getHiddenGeneMethod;
    private static Method setGenesMethod;
    private static Method pickRandomTypeMethod;
    private static Method pandaTypeGetName;
    private static Method pandaTypeByName;

    private static boolean initialized = false;

    // FMC sounds
    private static SoundEvent pandaAmbient;
    private static SoundEvent pandaHurt;
    private static SoundEvent pandaDeath;
    private static SoundEvent pandaStep;
    private static SoundEvent pandaBite;

    private FutureMCCompat() {
    }

    public static boolean isLoaded() {
        return Loader.isModLoaded(FMC_MOD_ID);
    }

    public static void init() {
        if (initialized) {
            return;
        }

        // The flag is set before the mod check, so init does its work at most once and a failed
        // lookup is never retried.
        initialized = true;
        if (!isLoaded()) {
            return;
        }

        // pandaClass is assigned first and reset to null in the catch. A partial failure may leave
        // some Method fields set, but they stay unreachable because every user checks pandaClass
        // first.
        try {
            pandaClass = Class.forName(FMC_PANDA_CLASS);

            // Inner enum class: EntityPanda$PandaType
            pandaTypeClass = Class.forName(FMC_PANDA_CLASS + "$PandaType");

            getMainGeneMethod = pandaClass.getMethod("getMainGene");
            getHiddenGeneMethod = pandaClass.getMethod("getHiddenGene");
            setGenesMethod = pandaClass.getMethod("setGenes", pandaTypeClass, pandaTypeClass);

            pickRandomTypeMethod = pandaTypeClass.getMethod("pickRandomType", Random.class);
            pandaTypeGetName = pandaTypeClass.getMethod("getName");
            pandaTypeByName = pandaTypeClass.getMethod("byName", String.class);

            LOG.info("Future MC detected. Panda integration enabled.");
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            LOG.warn("Future MC loaded but panda reflection failed.", e);
            pandaClass = null;
            pandaTypeClass = null;
        }

        // Load sounds via reflection
        loadSounds();
    }

    /**
     * Runs even when the panda lookups failed. A missing sounds class leaves all five sounds null.
     * One missing field name leaves only that sound null.
     */
    private static void loadSounds() {
        try {
            Class<?> soundsClass = Class.forName(FMC_SOUNDS_CLASS);
            pandaAmbient = getSound(soundsClass, "PANDA_AMBIENT");
            pandaHurt = getSound(soundsClass, "PANDA_HURT");
            pandaDeath = getSound(soundsClass, "PANDA_DEATH");
            pandaStep = getSound(soundsClass, "PANDA_STEP");
            pandaBite = getSound(soundsClass, "PANDA_BITE");
            LOG.info("Future MC sounds loaded.");
        } catch (Exception e) {
            LOG.warn("Failed to load Future MC sounds.", e);
        }
    }

    /**
     * The field must be public and static. A missing field or a value that is not a SoundEvent
     * ends in the catch and yields null, logged without the stack trace.
     */
    private static SoundEvent getSound(Class<?> clazz, String fieldName) {
        try {
            return (SoundEvent) clazz.getField(fieldName).get(null);
        } catch (Exception e) {
            LOG.warn("Sound " + fieldName + " not found.");
            return null;
        }
    }

    // Fallback sound for when FMC sounds are unavailable
    private static final SoundEvent FALLBACK = SoundEvents.field_187591_cB;

    /**
     * Each getter below follows this pattern, so callers never receive null.
     */
    public static SoundEvent getPandaAmbient() {
        return pandaAmbient != null ? pandaAmbient : FALLBACK;
    }

    public static SoundEvent getPandaHurt() {
        return pandaHurt != null ? pandaHurt : FALLBACK;
    }

    public static SoundEvent getPandaDeath() {
        return pandaDeath != null ? pandaDeath : FALLBACK;
    }

    public static SoundEvent getPandaStep() {
        return pandaStep != null ? pandaStep : FALLBACK;
    }

    public static SoundEvent getPandaBite() {
        return pandaBite != null ? pandaBite : FALLBACK;
    }

    public static Class<?> getPandaClass() {
        return pandaClass;
    }

    /**
     * Создаёт панду через класс EntityPanda из Future MC или возвращает null.
     */
    public static EntityLiving createPanda(World world) {
        // Needs a public constructor taking a World. Any failure in it is logged and gives null,
        // the same as when the mod is absent.
        if (pandaClass == null) {
            return null;
        }
        try {
            return (EntityLiving) pandaClass.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            LOG.error("Failed to create FMC panda.", e);
            return null;
        }
    }

    /**
     * Читает ген панды как строку или null.
     */
    @Nullable
    public static String getPandaGene(EntityLivingBase panda, boolean main) {
        // Accepts any living entity and returns null for a non-panda. main true reads getMainGene
        // and false reads getHiddenGene. The result is then turned into a String through the
        // type's getName.
        if (pandaClass == null || !pandaClass.isInstance(panda)) {
            return null;
        }

        try {
            Object gene = (main ? getMainGeneMethod : getHiddenGeneMethod).invoke(panda);
            if (gene == null) return null;
            return (String) pandaTypeGetName.invoke(gene);
        } catch (Exception e) {
            LOG.warn("Failed to read panda gene.", e);
            return null;
        }
    }

    /**
     * Устанавливает гены на основе строк.
     * Если название пустое или неизвестно, выбирается случайный ген.
     */
    public static void setPandaGenes(EntityLiving panda, @Nullable String mainName, @Nullable String hiddenName) {
        // Both genes are resolved before setGenes runs, so if either resolution throws, neither
        // gene changes and only a warning is logged.
        if (pandaClass == null || !pandaClass.isInstance(panda)) {
            return;
        }

        try {
            Object mainGene = resolveGene(panda.field_70170_p, mainName);
            Object hiddenGene = resolveGene(panda.field_70170_p, hiddenName);

            setGenesMethod.invoke(panda, mainGene, hiddenGene);
        } catch (Exception e) {
            LOG.warn("Failed to set panda genes.", e);
        }
    }

    /**
     * Example: null or "" skips byName and picks a random type using the world's Random. A name
     * for which byName returns null also ends in the random pick. If byName throws, the exception
     * reaches setPandaGenes.
     */
    private static Object resolveGene(World world, @Nullable String name) throws ReflectiveOperationException {
        if (name != null && !name.isEmpty()) {
            Object byName = pandaTypeByName.invoke(null, name);
            if (byName != null) {
                return byName;
            }
        }
        // Фоллбек: случайный ген
        return pickRandomTypeMethod.invoke(null, world.field_73012_v);
    }
}
