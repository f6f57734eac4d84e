/*
 * Optionally integrates with the mod whose id is "oe", touching its classes, sounds, config and
 * particle proxy only through reflection by name, so nothing breaks when that mod is absent. init
 * resolves three entity classes, strips the OE glow squid's spawn entries from every biome and
 * caches sound fields; it must run before registerInfections, registerSquidConversion, the create
 * methods and the target helpers, since each of those checks the cached class fields and does
 * nothing or returns null while they are null. Sound getters substitute vanilla sounds for any
 * sound that failed to load. Config values are re-read on every call, while the particle proxy is
 * resolved once, lazily, on first use.
 */
package ru.milelio.mc.zombieanimals.compat;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.milelio.mc.zombieanimals.entity.EntityHostileGlowSquid;
import ru.milelio.mc.zombieanimals.entity.EntityZombieDolphin;
import ru.milelio.mc.zombieanimals.entity.EntityZombieTurtle;
import ru.milelio.mc.zombieanimals.entity.ai.EntityAICallForHelp;
import ru.milelio.mc.zombieanimals.entity.ai.EntityAINearestLivingTarget;
import ru.milelio.mc.zombieanimals.entity.ai.EntityAISquidMeleeAttack;
import ru.milelio.mc.zombieanimals.entity.ai.TargetFilters;
import ru.milelio.mc.zombieanimals.entity.ai.TargetTaskHelper;

public final class OECompat {

    private static final Logger LOG = LogManager.getLogger("OOUndeadExpansion-OE");
    private static final String OE_MOD_ID = "oe";
    private static final String OE_DOLPHIN_CLASS = "com.sirsquidly.oe.entity.EntityDolphin";
    private static final String OE_TURTLE_CLASS = "com.sirsquidly.oe.entity.EntityTurtle";
    private static final String OE_GLOW_SQUID_CLASS = "com.sirsquidly.oe.entity.EntityGlowSquid";
    private static final String OE_SOUNDS_CLASS = "com.sirsquidly.oe.init.OESounds";
    private static final String OE_MAIN_CLASS = "com.sirsquidly.oe.Main";
    private static final String OE_CONFIG_CLASS = "com.sirsquidly.oe.util.handlers.ConfigHandler";
    /**
     * Search range handed to EntityAINearestLivingTarget when zombie dolphins and turtles are
     * given their OE prey as targets.
     */
    private static final double OE_TARGET_RANGE = 35.0D;

    /**
     * These stay null when the mod is missing or the class lookup fails, and every method that
     * depends on them checks for null first.
     */
    private static Class<?> dolphinClass;
    private static Class<?> turtleClass;
    private static Class<?> glowSquidClass;
    /**
     * Each sound is null until loadSounds runs and stays null if its field could not be read; the
     * public getters hide that behind fallbacks.
     */
    private static SoundEvent dolphinAmbient;
    private static SoundEvent dolphinHurt;
    private static SoundEvent fishFlop;
    private static SoundEvent squidSquirt;
    private static SoundEvent turtleAmbient;
    private static SoundEvent turtleSwim;
    private static SoundEvent turtleHurt;
    private static SoundEvent turtleDeath;
    private static SoundEvent turtleStep;
    private static SoundEvent turtleBabyHurt;
    private static SoundEvent turtleBabyDeath;
    private static SoundEvent turtleBabyStep;
    /**
     * Set before the isLoaded check, so a missing mod still counts as initialized and init's body
     * runs at most once.
     */
    private static boolean initialized;
    /**
     * Resolved on first use by initParticleProxy; either one can remain null, which
     * spawnOEParticle treats as unavailable.
     */
    private static Object proxy;
    private static Method spawnParticleWorld;
    private static boolean particleProxyInitialized;
    /**
     * Returned by the dolphin and turtle getters whenever the matching OE sound is null.
     */
    private static final SoundEvent FALLBACK = SoundEvents.field_187591_cB;

    private OECompat() {
    }

    public static boolean isLoaded() {
        return Loader.isModLoaded(OE_MOD_ID);
    }

    public static void init() {
        if (initialized) {
            return;
        }

        initialized = true;

        if (!isLoaded()) {
            return;
        }

        try {
            dolphinClass = Class.forName(OE_DOLPHIN_CLASS);
            LOG.info("Oceanic Expanse detected. Dolphin integration enabled.");
        } catch (ClassNotFoundException e) {
            LOG.warn("Oceanic Expanse loaded but EntityDolphin class not found.", e);
        }

        try {
            turtleClass = Class.forName(OE_TURTLE_CLASS);
            LOG.info("Oceanic Expanse detected. Turtle integration enabled.");
        } catch (ClassNotFoundException e) {
            LOG.warn("Oceanic Expanse loaded but EntityTurtle class not found.", e);
        }

        try {
            glowSquidClass = Class.forName(OE_GLOW_SQUID_CLASS);
            LOG.info("Oceanic Expanse detected. Glow Squid integration enabled.");
            // Sits inside the try so spawn removal happens only after the glow squid class has
            // been resolved.
            removeOriginalGlowSquidSpawns();
        } catch (ClassNotFoundException e) {
            LOG.warn("Oceanic Expanse loaded but EntityGlowSquid not found.", e);
        }

        // Runs even when some entity classes were not found, because the sounds class is looked up
        // on its own.
        loadSounds();
    }

    /**
     * A missing sounds class leaves all twelve fields null, while a single missing field leaves
     * only that one null, because getSound catches its own failures.
     */
    private static void loadSounds() {
        try {
            Class<?> soundsClass = Class.forName(OE_SOUNDS_CLASS);
            dolphinAmbient = getSound(soundsClass, "ENTITY_DOLPHIN_AMBIENT_WATER");
            dolphinHurt = getSound(soundsClass, "ENTITY_DOLPHIN_HURT");
            fishFlop = getSound(soundsClass, "ENTITY_FISH_FLOP");
            squidSquirt = getSound(soundsClass, "ENTITY_SQUID_SQUIRT");
            turtleAmbient = getSound(soundsClass, "ENTITY_TURTLE_AMBIENT");
            turtleSwim = getSound(soundsClass, "ENTITY_TURTLE_SWIM");
            turtleHurt = getSound(soundsClass, "ENTITY_TURTLE_HURT");
            turtleDeath = getSound(soundsClass, "ENTITY_TURTLE_DEATH");
            turtleStep = getSound(soundsClass, "ENTITY_TURTLE_STEP");
            turtleBabyHurt = getSound(soundsClass, "ENTITY_TURTLE_BABY_HURT");
            turtleBabyDeath = getSound(soundsClass, "ENTITY_TURTLE_BABY_DEATH");
            turtleBabyStep = getSound(soundsClass, "ENTITY_TURTLE_BABY_STEP");
            LOG.info("OE sounds loaded.");
        } catch (Exception e) {
            LOG.warn("Failed to load OE sounds.", e);
        }
    }

    /**
     * Reads a public static field, hence the null receiver; a missing field, an access failure or
     * a value that is not a SoundEvent (ClassCastException) all end in null.
     */
    private static SoundEvent getSound(Class<?> clazz, String fieldName) {
        try {
            return (SoundEvent) clazz.getField(fieldName).get(null);
        } catch (Exception e) {
            LOG.warn("Sound " + fieldName + " not found.");
            return null;
        }
    }

    /**
     * Checks both the water-creature and the monster lists of every registered biome, then logs
     * the total only if something was removed.
     */
    private static void removeOriginalGlowSquidSpawns() {
        if (glowSquidClass == null) {
            return;
        }

        int removed = 0;
        for (Biome biome : ForgeRegistries.BIOMES.getValuesCollection()) {
            removed += removeOriginalGlowSquidSpawns(biome, EnumCreatureType.WATER_CREATURE);
            removed += removeOriginalGlowSquidSpawns(biome, EnumCreatureType.MONSTER);
        }

        if (removed > 0) {
            LOG.info("Removed " + removed + " original OE glow squid spawn entries.");
        }
    }

    @SuppressWarnings("unchecked")
    private static int removeOriginalGlowSquidSpawns(Biome biome, EnumCreatureType type) {
        // The count comes from the size before and after removeIf; for example, 4 entries with 1
        // matching give 4 - 3 = 1. Matching uses ==, so entries for subclasses of the glow squid
        // class are kept.
        int before = biome.func_76747_a(type).size();
        biome.func_76747_a(type).removeIf(entry -> entry.field_76300_b == glowSquidClass);
        return before - biome.func_76747_a(type).size();
    }

    @SuppressWarnings("unchecked")
    public static void registerInfections(Map<Class<? extends EntityLivingBase>, Function<World, EntityLiving>> infectionMap) {
        if (dolphinClass != null) {
            infectionMap.put((Class<? extends EntityLivingBase>) dolphinClass, EntityZombieDolphin::new);
            LOG.info("Registered zombie dolphin infection for OE dolphin.");
        }

        if (turtleClass != null) {
            infectionMap.put((Class<? extends EntityLivingBase>) turtleClass, EntityZombieTurtle::new);
            LOG.info("Registered zombie turtle infection for OE turtle.");
        }
    }

    @SuppressWarnings("unchecked")
    public static void registerSquidConversion(Map<Class<? extends EntityLivingBase>, Function<World, EntityLiving>> infectionMap) {
        if (glowSquidClass == null) {
            return;
        }

        try {
            infectionMap.put(
                EntitySquid.class,
                world -> createGlowSquid(world)
            );
            LOG.info("Registered squid -> glow squid conversion.");
        } catch (Exception e) {
            LOG.error("Failed to register squid conversion.", e);
        }
    }

    public static SoundEvent getDolphinAmbient() {
        return dolphinAmbient != null ? dolphinAmbient : FALLBACK;
    }

    public static SoundEvent getDolphinHurt() {
        return dolphinHurt != null ? dolphinHurt : FALLBACK;
    }

    public static SoundEvent getFishFlop() {
        // Unlike the other getters, this falls back to its own vanilla sound instead of FALLBACK.
        return fishFlop != null ? fishFlop : SoundEvents.field_187684_cg;
    }

    /**
     * Squid ambient and hurt always use vanilla sounds, whatever OE has loaded.
     */
    public static SoundEvent getSquidAmbient() {
        return SoundEvents.field_187829_fQ;
    }

    public static SoundEvent getSquidHurt() {
        return SoundEvents.field_187833_fS;
    }

    public static SoundEvent getSquidSquirt() {
        // Without the OE squirt sound, this shares the squid hurt sound.
        return squidSquirt != null ? squidSquirt : SoundEvents.field_187833_fS;
    }

    /**
     * Each config getter re-resolves the config object through reflection and caches nothing, so a
     * later change to OE's fields shows up on the next call; when the mod or a field is missing
     * the given default is used, for example 60 for getSquidParticleAmount.
     */
    public static boolean isSquidInkingEnabled() {
        return getSquidInkingBoolean("enableSquidInking", true);
    }

    public static int getSquidParticleAmount() {
        return getSquidInkingInt("squidParticleAmount", 60);
    }

    public static int getInkBlindnessLength() {
        return getSquidInkingInt("inkBlindnessLength", 5);
    }

    public static boolean isSquidFlopEnabled() {
        return getVanillaTweakBoolean("squidFlop", true);
    }

    private static boolean getSquidInkingBoolean(String fieldName, boolean fallback) {
        Object squidInking = getSquidInkingConfig();
        return squidInking != null ? getBooleanField(squidInking, fieldName, fallback) : fallback;
    }

    private static int getSquidInkingInt(String fieldName, int fallback) {
        Object squidInking = getSquidInkingConfig();
        return squidInking != null ? getIntField(squidInking, fieldName, fallback) : fallback;
    }

    private static boolean getVanillaTweakBoolean(String fieldName, boolean fallback) {
        Object vanillaTweak = getVanillaTweakConfig();
        return vanillaTweak != null ? getBooleanField(vanillaTweak, fieldName, fallback) : fallback;
    }

    /**
     * Follows the chain ConfigHandler.vanillaTweak.squidInking, returning null as soon as any link
     * is missing.
     */
    private static Object getSquidInkingConfig() {
        Object vanillaTweak = getVanillaTweakConfig();
        return vanillaTweak != null ? getObjectField(vanillaTweak, "squidInking") : null;
    }

    /**
     * The isLoaded check avoids a Class.forName attempt when the mod is absent; any reflective
     * failure also yields null.
     */
    private static Object getVanillaTweakConfig() {
        if (!isLoaded()) {
            return null;
        }

        try {
            Class<?> configClass = Class.forName(OE_CONFIG_CLASS);
            return configClass.getField("vanillaTweak").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object getObjectField(Object owner, String fieldName) {
        try {
            return owner.getClass().getField(fieldName).get(owner);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Field.getBoolean throws when the field cannot be read as a boolean, and that is caught, so
     * the fallback covers type mismatches as well as missing fields.
     */
    private static boolean getBooleanField(Object owner, String fieldName, boolean fallback) {
        try {
            return owner.getClass().getField(fieldName).getBoolean(owner);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * getInt accepts narrower integer fields by widening and throws on anything else, which ends
     * in the fallback.
     */
    private static int getIntField(Object owner, String fieldName, int fallback) {
        try {
            return owner.getClass().getField(fieldName).getInt(owner);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Tries the OE particle first, passing size followed by three fixed ints; only when that
     * reports false does it emit a vanilla WATER_SPLASH, on a server world through func_175739_a
     * with a count of 1, otherwise through func_175688_a.
     */
    public static void spawnGlowInkParticle(World world, double x, double y, double z, double speedX, double speedY, double speedZ, int size) {
        if (spawnOEParticle(world, x, y, z, speedX, speedY, speedZ, size, 128, 255, 192)) {
            return;
        }

        // Vanilla splash particles when the OE particle proxy is unavailable
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(EnumParticleTypes.WATER_SPLASH, x, y, z, 1, speedX, speedY, speedZ, 0.0D);
        } else {
            world.func_175688_a(EnumParticleTypes.WATER_SPLASH, x, y, z, speedX, speedY, speedZ);
        }
    }

    /**
     * Returns true only when the reflective call completed, which tells the caller whether a
     * fallback is needed.
     */
    private static boolean spawnOEParticle(World world, double x, double y, double z, double speedX, double speedY, double speedZ, int... parameters) {
        if (!isLoaded()) {
            return false;
        }

        initParticleProxy();

        if (proxy == null || spawnParticleWorld == null) {
            return false;
        }

        try {
            // Because int[] is not an Object[], the varargs array is passed as one argument that
            // matches the int[].class parameter resolved in initParticleProxy.
            spawnParticleWorld.invoke(proxy, 2, world, x, y, z, speedX, speedY, speedZ, parameters);
            return true;
        } catch (Exception e) {
            LOG.warn("Failed to spawn OE ink particle.", e);
            return false;
        }
    }

    /**
     * The flag is set before trying, so a failed lookup is never retried; proxy may end up set
     * while the method stays null, a case the caller checks.
     */
    private static void initParticleProxy() {
        if (particleProxyInitialized) {
            return;
        }

        particleProxyInitialized = true;

        try {
            Class<?> mainClass = Class.forName(OE_MAIN_CLASS);
            proxy = mainClass.getField("proxy").get(null);
            spawnParticleWorld = proxy.getClass().getMethod(
                "spawnParticle",
                int.class,
                World.class,
                double.class,
                double.class,
                double.class,
                double.class,
                double.class,
                double.class,
                int[].class
            );
        } catch (Exception e) {
            LOG.warn("Failed to initialize OE particle proxy.", e);
        }
    }

    /**
     * In water the swim sound stands in for ambient; out of water the plain ambient sound is used.
     */
    public static SoundEvent getTurtleAmbient(boolean inWater) {
        if (inWater) {
            return turtleSwim != null ? turtleSwim : FALLBACK;
        }

        return turtleAmbient != null ? turtleAmbient : FALLBACK;
    }

    /**
     * The hurt, death and step getters choose the baby sound when baby is true, each with its own
     * null fallback.
     */
    public static SoundEvent getTurtleHurt(boolean baby) {
        if (baby) {
            return turtleBabyHurt != null ? turtleBabyHurt : FALLBACK;
        }

        return turtleHurt != null ? turtleHurt : FALLBACK;
    }

    public static SoundEvent getTurtleDeath(boolean baby) {
        if (baby) {
            return turtleBabyDeath != null ? turtleBabyDeath : FALLBACK;
        }

        return turtleDeath != null ? turtleDeath : FALLBACK;
    }

    public static SoundEvent getTurtleStep(boolean baby) {
        if (baby) {
            return turtleBabyStep != null ? turtleBabyStep : FALLBACK;
        }

        return turtleStep != null ? turtleStep : FALLBACK;
    }

    /**
     * True for this mod's hostile glow squid, or for any instance of the OE class once it has been
     * resolved.
     */
    public static boolean isGlowSquid(EntityLivingBase entity) {
        return entity instanceof EntityHostileGlowSquid
            || (glowSquidClass != null && glowSquidClass.isInstance(entity));
    }

    /**
     * Applies only to OE glow squids, skipping other entities and this mod's own
     * EntityHostileGlowSquid. It adds EntityAICallForHelp at priority 1 to field_70715_bh, the
     * list that addOceanAnimalTarget also targets, then infection targets via TargetTaskHelper,
     * then a melee task at speed 0.25F on field_70714_bg for squids only.
     */
    public static void addGlowSquidCombat(
        EntityLiving glowSquid,
        Iterable<Class<? extends EntityLivingBase>> infectionTargets,
        Predicate<EntityLivingBase> infectionResult
    ) {
        if (!isGlowSquid(glowSquid)) {
            return;
        }

        if (glowSquid instanceof EntityHostileGlowSquid) {
            return;
        }

        glowSquid.field_70715_bh.func_75776_a(1, new EntityAICallForHelp(glowSquid));
        TargetTaskHelper.addLivingTargets(glowSquid, infectionTargets, infectionResult);

        if (glowSquid instanceof EntitySquid) {
            glowSquid.field_70714_bg.func_75776_a(1, new EntityAISquidMeleeAttack((EntitySquid) glowSquid, 0.25F));
        }
    }

    /**
     * Returns null while the OE glow squid class is unresolved, even though the instance built is
     * this mod's own class.
     */
    public static EntityLiving createGlowSquid(World world) {
        if (glowSquidClass == null) {
            return null;
        }

        try {
            return new EntityHostileGlowSquid(world);
        } catch (Exception e) {
            LOG.error("Failed to create OE glow squid.", e);
            return null;
        }
    }

    public static void addDolphinTargets(EntityZombieDolphin zombieDolphin) {
        addOceanAnimalTarget(zombieDolphin, dolphinClass);
    }

    /**
     * Uses the OE class's public World constructor. A missing constructor, an exception thrown
     * inside it, or a result that is not an EntityLiving is logged and gives null.
     */
    public static EntityLiving createDolphin(World world) {
        if (dolphinClass == null) {
            return null;
        }

        try {
            return (EntityLiving) dolphinClass.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            LOG.error("Failed to create OE dolphin.", e);
            return null;
        }
    }

    public static void addTurtleTargets(EntityZombieTurtle zombieTurtle) {
        addOceanAnimalTarget(zombieTurtle, turtleClass);
    }

    @SuppressWarnings("unchecked")
    private static void addOceanAnimalTarget(EntityLiving zombieAnimal, Class<?> targetClassRaw) {
        if (targetClassRaw == null) {
            return;
        }

        Class<? extends EntityLivingBase> targetClass = (Class<? extends EntityLivingBase>) targetClassRaw;
        zombieAnimal.field_70715_bh.func_75776_a(3, new EntityAINearestLivingTarget<>(
            zombieAnimal,
            targetClass,
            OE_TARGET_RANGE,
            true,
            target -> TargetFilters.canTarget(target),
            10
        ));
    }

    /**
     * Same reflective construction as createDolphin, with the same null result on any failure.
     */
    public static EntityLiving createTurtle(World world) {
        if (turtleClass == null) {
            return null;
        }

        try {
            return (EntityLiving) turtleClass.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            LOG.error("Failed to create OE turtle.", e);
            return null;
        }
    }
}
