/*
 * Integrates an optional ocean mod only through reflection. init resolves the dolphin, turtle and
 * glow squid entity classes and twelve sound fields once. It also strips spawn entries of the
 * reflected glow squid class from every biome registered at that time. Sound getters return the
 * reflected sound or a vanilla fallback, and config readers look up the mod's config objects on
 * every call, falling back to fixed defaults. Particle spawning resolves the mod's proxy lazily on
 * first use, and the remaining methods create entities or add AI tasks, doing nothing or returning
 * null when their class was not found.
 */
package ru.milelio.mc.ooundeadexpansion.compat;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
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

import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.EntityHostileGlowSquid;
import ru.milelio.mc.ooundeadexpansion.entity.replacement.glow_squid.ai.EntityAISquidMeleeAttack;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.dolphin.EntityZombieDolphin;
import ru.milelio.mc.ooundeadexpansion.entity.zombie.turtle.EntityZombieTurtle;
import ru.milelio.mc.ooundeadexpansion.zombie.reinforcement.task.EntityAICallForHelp;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetFilters;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetTaskHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.task.EntityAINearestLivingTarget;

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
     * Search range passed to the nearest-target task that addOceanAnimalTarget adds.
     */
    private static final double OE_TARGET_RANGE = 35.0D;

    private static Class<?> dolphinClass;
    private static Class<?> turtleClass;
    private static Class<?> glowSquidClass;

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

    private static boolean initialized = false;
    private static Object proxy;
    private static Method spawnParticleWorld;
    /**
     * Set on the first particle request whether or not the lookup succeeds, so a failed proxy
     * lookup is never retried and later calls fall back.
     */
    private static boolean particleProxyInitialized = false;

    // Fallback sound for when OE sounds are unavailable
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

        // The flag is set before the mod check, so init runs its body at most once, and a later
        // call cannot retry failed lookups.
        initialized = true;
        if (!isLoaded()) {
            return;
        }

        // The three class lookups are independent: a missing dolphin class still lets the turtle
        // and glow squid resolve. Each factory and target method checks its own field.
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
            // Runs only after the glow squid class loaded, inside the same try. It sees only
            // biomes already in the registry at this moment.
            removeOriginalGlowSquidSpawns();
        } catch (ClassNotFoundException e) {
            LOG.warn("Oceanic Expanse loaded but EntityGlowSquid not found.", e);
        }

        loadSounds();
    }

    /**
     * A missing field leaves only that sound null, while a missing sounds class leaves all twelve
     * null. In both cases the getters then fall back.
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
     * The field must be a public static SoundEvent. A missing field or a wrong type is caught, and
     * the result is null.
     */
    private static SoundEvent getSound(Class<?> clazz, String fieldName) {
        try {
            return (SoundEvent) clazz.getField(fieldName).get(null);
        } catch (Exception e) {
            LOG.warn("Sound " + fieldName + " not found.");
            return null;
        }
    }

    private static void removeOriginalGlowSquidSpawns() {
        if (glowSquidClass == null) {
            return;
        }

        int removed = 0;
        // Both the WATER_CREATURE and MONSTER lists of every registered biome are cleaned.
        for (Biome biome : ForgeRegistries.BIOMES.getValuesCollection()) {
            removed += removeOriginalGlowSquidSpawns(biome, EnumCreatureType.WATER_CREATURE);
            removed += removeOriginalGlowSquidSpawns(biome, EnumCreatureType.MONSTER);
        }

        // The total across all biomes and both lists is logged only when something was removed.
        if (removed > 0) {
            LOG.info("Removed " + removed + " original OE glow squid spawn entries.");
        }
    }

    private static int removeOriginalGlowSquidSpawns(Biome biome, EnumCreatureType type) {
        // Removals are counted by size difference: a list of 5 entries with 2 whose class is
        // exactly glowSquidClass gives 5 - 3 = 2. The match uses class identity, so entries for
        // subclasses are kept.
        int before = biome.func_76747_a(type).size();
        biome.func_76747_a(type).removeIf(entry -> entry.field_76300_b == glowSquidClass);
        return before - biome.func_76747_a(type).size();
    }

    public static SoundEvent getDolphinAmbient() {
        return dolphinAmbient != null ? dolphinAmbient : FALLBACK;
    }

    public static SoundEvent getDolphinHurt() {
        return dolphinHurt != null ? dolphinHurt : FALLBACK;
    }

    /**
     * Unlike the FALLBACK getters, fishFlop and squidSquirt fall back to their own vanilla
     * SoundEvents.
     */
    public static SoundEvent getFishFlop() {
        return fishFlop != null ? fishFlop : SoundEvents.field_187684_cg;
    }

    /**
     * Squid ambient and hurt sounds never come from the mod; both are fixed vanilla SoundEvents.
     */
    public static SoundEvent getSquidAmbient() {
        return SoundEvents.field_187829_fQ;
    }

    public static SoundEvent getSquidHurt() {
        return SoundEvents.field_187833_fS;
    }

    public static SoundEvent getSquidSquirt() {
        return squidSquirt != null ? squidSquirt : SoundEvents.field_187833_fS;
    }

    /**
     * Defaults apply when the mod, its config class or a field is unavailable: inking enabled, 60
     * particles, blindness length 5, flop enabled.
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

    /**
     * Each reader walks vanillaTweak, then squidInking, then the named field. A null or failure at
     * any step yields the given fallback.
     */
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

    private static Object getSquidInkingConfig() {
        Object vanillaTweak = getVanillaTweakConfig();
        return vanillaTweak != null ? getObjectField(vanillaTweak, "squidInking") : null;
    }

    /**
     * The config class is looked up on every call with nothing cached, so values are read fresh
     * each time. Failures are silent and return null.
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
     * A field whose type cannot be read as boolean, or as int in getIntField, throws inside the
     * try, and the fallback is returned.
     */
    private static boolean getBooleanField(Object owner, String fieldName, boolean fallback) {
        try {
            return owner.getClass().getField(fieldName).getBoolean(owner);
        } catch (Exception e) {
            return fallback;
        }
    }

    private static int getIntField(Object owner, String fieldName, int fallback) {
        try {
            return owner.getClass().getField(fieldName).getInt(owner);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * First tries the mod's particle, passing size followed by 128, 255 and 192 as its int
     * parameters. Only if that returns false does it spawn a vanilla WATER_SPLASH, through the
     * server method on a WorldServer and the plain world method otherwise.
     */
    public static void spawnGlowInkParticle(World world, double x, double y, double z, double speedX, double speedY, double speedZ, int size) {
        if (spawnOEParticle(world, x, y, z, speedX, speedY, speedZ, size, 128, 255, 192)) {
            return;
        }

        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(EnumParticleTypes.WATER_SPLASH, x, y, z, 1, speedX, speedY, speedZ, 0.0D);
        } else {
            world.func_175688_a(EnumParticleTypes.WATER_SPLASH, x, y, z, speedX, speedY, speedZ);
        }
    }

    /**
     * Returns true only when the invoke completed. A missing mod, an unresolved proxy or method,
     * or an exception in the call all return false, so the caller uses its fallback. The leading 2
     * and the varargs array are passed through unchanged.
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
            spawnParticleWorld.invoke(proxy, 2, world, x, y, z, speedX, speedY, speedZ, parameters);
            return true;
        } catch (Exception e) {
            LOG.warn("Failed to spawn OE ink particle.", e);
            return false;
        }
    }

    /**
     * Resolves the mod's static proxy field and a spawnParticle method matching the arguments used
     * in spawnOEParticle. The proxy may end up non-null while the method stays null, which
     * spawnOEParticle treats as unavailable.
     */
    private static void initParticleProxy() {
        if (particleProxyInitialized) {
            return;
        }

        particleProxyInitialized = true;
        try {
            Class<?> mainClass = Class.forName(OE_MAIN_CLASS);
            proxy = mainClass.getField("proxy").get(null);
            spawnParticleWorld = proxy.getClass().getMethod("spawnParticle", int.class, World.class, double.class, double.class, double.class, double.class, double.class, double.class, int[].class);
        } catch (Exception e) {
            LOG.warn("Failed to initialize OE particle proxy.", e);
        }
    }

    /**
     * inWater picks the swim sound over the ambient one. In the next three getters, baby picks the
     * baby variants. Any missing sound gives FALLBACK.
     */
    public static SoundEvent getTurtleAmbient(boolean inWater) {
        if (inWater) {
            return turtleSwim != null ? turtleSwim : FALLBACK;
        }
        return turtleAmbient != null ? turtleAmbient : FALLBACK;
    }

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

    public static Class<?> getDolphinClass() {
        return dolphinClass;
    }

    public static Class<?> getTurtleClass() {
        return turtleClass;
    }

    public static boolean isTurtle(Entity entity) {
        return turtleClass != null && turtleClass.isInstance(entity);
    }

    public static boolean hasGlowSquidClass() {
        return glowSquidClass != null;
    }

    /**
     * Because && binds tighter than ||, any EntityHostileGlowSquid counts even when glowSquidClass
     * is null. Any other entity must be an instance of the reflected class.
     */
    public static boolean isGlowSquid(EntityLivingBase entity) {
        return entity instanceof EntityHostileGlowSquid || glowSquidClass != null && glowSquidClass.isInstance(entity);
    }

    /**
     * Only glow squids that are not EntityHostileGlowSquid get tasks here. Each call adds new
     * tasks, so it must run once per entity. Call-for-help goes into field_70715_bh and the melee
     * task into field_70714_bg, both at priority 1, and the melee task only for EntitySquid
     * instances.
     */
    public static void addGlowSquidCombat(EntityLiving glowSquid, Iterable<Class<? extends EntityLivingBase>> infectionTargets, Predicate<EntityLivingBase> infectionResult) {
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
     * Requires the reflected class to exist but builds an EntityHostileGlowSquid directly, not an
     * instance of that class.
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
     * createDolphin and createTurtle need a public World constructor on the reflected class. Any
     * failure is logged and returns null.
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

    /**
     * A null class, left by a failed lookup in init, adds no task.
     */
    private static void addOceanAnimalTarget(EntityLiving zombieAnimal, Class<?> targetClassRaw) {
        if (targetClassRaw == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends EntityLivingBase> targetClass = (Class<? extends EntityLivingBase>) targetClassRaw;

        // Adds a nearest-target task at priority 3 with OE_TARGET_RANGE, whose filter delegates
        // each candidate to TargetFilters.canTarget.
        zombieAnimal.field_70715_bh.func_75776_a(3, new EntityAINearestLivingTarget<>(
                zombieAnimal,
                targetClass,
                OE_TARGET_RANGE,
                true,
                target -> TargetFilters.canTarget(target),
                10
        ));
    }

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
