/*
 * Links to the Future MC mod only through reflection, so this code loads and runs without that
 * mod. init() must run first: it finds the panda class, its nested PandaType class and their gene
 * methods, then reads five sound fields from a second class. All other methods read those static
 * fields. The sound getters fall back to a vanilla sound when a field is null, and the panda
 * operations return null or do nothing while pandaClass is null. Genes pass in and out as
 * PandaType names, so callers work only with strings.
 */
package ru.milelio.mc.zombieanimals.compat;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.milelio.mc.zombieanimals.entity.EntityZombiePanda;

public final class FutureMCCompat {

    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion-FMC");
    private static final String FMC_MOD_ID = "futuremc";
    private static final String FMC_PANDA_CLASS = "thedarkcolour.futuremc.entity.panda.EntityPanda";
    private static final String FMC_SOUNDS_CLASS = "thedarkcolour.futuremc.registry.FSounds";

    private static Class<?> pandaClass;
    private static Class<?> pandaTypeClass;
    private static Method getMainGeneMethod;
    private static Method getHiddenGeneMethod;
    private static Method setGenesMethod;
    private static Method pickRandomTypeMethod;
    private static Method pandaTypeGetName;
    private static Method pandaTypeByName;
    private static boolean initialized;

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
        // The flag is set before the mod check, so a call made while Future MC is absent still
        // ends every later attempt; the lookups are never retried.
        initialized = true;
        if (!isLoaded()) {
            return;
        }

        try {
            pandaClass = Class.forName(FMC_PANDA_CLASS);
            pandaTypeClass = Class.forName(FMC_PANDA_CLASS + "$PandaType");

            getMainGeneMethod = pandaClass.getMethod("getMainGene");
            getHiddenGeneMethod = pandaClass.getMethod("getHiddenGene");
            setGenesMethod = pandaClass.getMethod("setGenes", pandaTypeClass, pandaTypeClass);
            pickRandomTypeMethod = pandaTypeClass.getMethod("pickRandomType", Random.class);
            pandaTypeGetName = pandaTypeClass.getMethod("getName");
            pandaTypeByName = pandaTypeClass.getMethod("byName", String.class);

            LOG.info("Future MC detected. Panda integration enabled.");
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Only the two class fields are cleared. Any Method fields found before the failure
            // stay set but are never reached, because every panda operation checks pandaClass
            // first.
            LOG.warn("Future MC loaded but panda reflection failed.", e);
            pandaClass = null;
            pandaTypeClass = null;
        }

        // Sounds come from a separate class, so they still load when the panda lookup failed, but
        // only when the mod is loaded.
        loadSounds();
    }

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

    private static SoundEvent getSound(Class<?> clazz, String fieldName) {
        try {
            // Passing null as the instance reads a public static field. A wrong type fails the
            // cast, which is caught below and gives null for that single sound.
            return (SoundEvent) clazz.getField(fieldName).get(null);
        } catch (Exception e) {
            LOG.warn("Sound " + fieldName + " not found.");
            return null;
        }
    }

    /**
     * All five getters share this sound, so each of them returns it until init() has loaded the
     * matching field.
     */
    private static final SoundEvent FALLBACK = SoundEvents.field_187591_cB;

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

    @SuppressWarnings("unchecked")
    public static void registerInfections(Map<Class<? extends EntityLivingBase>, Function<World, EntityLiving>> infectionMap) {
        if (pandaClass == null) {
            return;
        }
        // The key is the Future MC panda class, so this map yields an EntityZombiePanda factory
        // for it; the cast is not checked at runtime.
        infectionMap.put((Class<? extends EntityLivingBase>) pandaClass, w -> new EntityZombiePanda(w));
        LOG.info("Registered zombie panda infection.");
    }

    public static EntityLiving createPanda(World world) {
        if (pandaClass == null) {
            return null;
        }
        try {
            // This needs a public constructor that takes a World. Any failure, including one
            // thrown inside that constructor, is logged and becomes null.
            return (EntityLiving) pandaClass.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            LOG.error("Failed to create FMC panda.", e);
            return null;
        }
    }

    @Nullable
    public static String getPandaGene(EntityLivingBase panda, boolean main) {
        // isInstance returns false for null and for entities that are not pandas, so any living
        // entity may be passed in.
        if (pandaClass == null || !pandaClass.isInstance(panda)) {
            return null;
        }
        try {
            // The main flag picks getMainGene or getHiddenGene, and getName turns the PandaType
            // result back into its text name.
            Object gene = (main ? getMainGeneMethod : getHiddenGeneMethod).invoke(panda);
            if (gene == null) {
                return null;
            }
            return (String) pandaTypeGetName.invoke(gene);
        } catch (Exception e) {
            LOG.warn("Failed to read panda gene.", e);
            return null;
        }
    }

    public static void setPandaGenes(EntityLiving panda, @Nullable String mainName, @Nullable String hiddenName) {
        if (pandaClass == null || !pandaClass.isInstance(panda)) {
            return;
        }
        try {
            // Each name is resolved on its own: a valid main name with a null hidden name gives a
            // named main gene and a random hidden one. If either lookup throws, neither gene is
            // set and the failure is only logged.
            Object mainGene = resolveGene(panda.field_70170_p, mainName);
            Object hiddenGene = resolveGene(panda.field_70170_p, hiddenName);
            setGenesMethod.invoke(panda, mainGene, hiddenGene);
        } catch (Exception e) {
            LOG.warn("Failed to set panda genes.", e);
        }
    }

    private static Object resolveGene(World world, @Nullable String name) throws ReflectiveOperationException {
        // Example: null, "" or a name for which byName returns null all fall through to
        // pickRandomType, which gets the world's field_73012_v as its Random.
        if (name != null && !name.isEmpty()) {
            Object byName = pandaTypeByName.invoke(null, name);
            if (byName != null) {
                return byName;
            }
        }
        return pickRandomTypeMethod.invoke(null, world.field_73012_v);
    }
}
