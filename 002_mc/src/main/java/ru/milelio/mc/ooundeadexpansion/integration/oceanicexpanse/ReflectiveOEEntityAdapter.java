/*
 * Resolves the OE dolphin, turtle and glow squid classes by name once, at construction, without
 * initializing them. It caches World constructors for the dolphin and turtle, the only two it
 * creates. Missing classes are logged and stored as null, so the type checks answer false and the
 * factories throw IllegalStateException. The glow squid class is used only for instance checks and
 * is passed on by OceanicExpanseIntegration to the spawn adapter.
 */
package ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse;

import java.lang.reflect.Constructor;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

import org.apache.logging.log4j.Logger;

/** Looks up optional Oceanic Expanse classes once and instantiates only the entity variants this mod needs. */
public final class ReflectiveOEEntityAdapter implements OEEntityAdapter {
    private static final String DOLPHIN_CLASS = "com.sirsquidly.oe.entity.EntityDolphin";
    private static final String TURTLE_CLASS = "com.sirsquidly.oe.entity.EntityTurtle";
    private static final String GLOW_SQUID_CLASS = "com.sirsquidly.oe.entity.EntityGlowSquid";

    private final Class<?> dolphinClass;
    private final Class<?> turtleClass;
    private final Class<?> glowSquidClass;
    private final Constructor<? extends EntityLiving> dolphinConstructor;
    private final Constructor<? extends EntityLiving> turtleConstructor;

    public ReflectiveOEEntityAdapter(Logger log) {
        dolphinClass = findClass(DOLPHIN_CLASS, "dolphin", log);
        turtleClass = findClass(TURTLE_CLASS, "turtle", log);
        glowSquidClass = findClass(GLOW_SQUID_CLASS, "glow squid", log);
        // Constructors are looked up after the classes because findConstructor returns null for a
        // class that was not found.
        dolphinConstructor = findConstructor(dolphinClass, "dolphin", log);
        turtleConstructor = findConstructor(turtleClass, "turtle", log);
    }

    @Override
    public boolean isAvailable() {
        // True if at least one of the three classes resolved, so a partial install counts as
        // available even when a factory would throw.
        return dolphinClass != null || turtleClass != null || glowSquidClass != null;
    }

    @Override
    public Class<?> getDolphinClass() { return dolphinClass; }
    @Override
    public Class<?> getTurtleClass() { return turtleClass; }
    @Override
    public Class<?> getGlowSquidClass() { return glowSquidClass; }

    @Override
    public boolean isTurtle(Entity entity) {
        return turtleClass != null && turtleClass.isInstance(entity);
    }

    @Override
    public boolean isGlowSquid(Entity entity) {
        return glowSquidClass != null && glowSquidClass.isInstance(entity);
    }

    @Override
    public EntityLiving createDolphin(World world) {
        return instantiate(dolphinConstructor, world, "dolphin");
    }

    @Override
    public EntityLiving createTurtle(World world) {
        return instantiate(turtleConstructor, world, "turtle");
    }

    /**
     * Passing false loads the class without running its static initializer, using this adapter's
     * own class loader.
     */
    static Class<?> findClass(String className, String description, Logger log) {
        try {
            return Class.forName(className, false, ReflectiveOEEntityAdapter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            log.warn("Oceanic Expanse {} class is unavailable: {}", description, className);
            return null;
        }
    }

    private static Constructor<? extends EntityLiving> findConstructor(Class<?> type, String description, Logger log) {
        if (type == null) return null;
        try {
            // asSubclass throws ClassCastException if the OE class does not extend EntityLiving,
            // and only a public constructor taking exactly one World is accepted.
            return type.asSubclass(EntityLiving.class).getConstructor(World.class);
        } catch (ClassCastException | NoSuchMethodException e) {
            log.error("Incompatible Oceanic Expanse {} entity API", description, e);
            return null;
        }
    }

    private static EntityLiving instantiate(Constructor<? extends EntityLiving> constructor, World world, String description) {
        // A null constructor means the class or its constructor was missing at startup, so
        // creation fails here with a named message instead of returning null.
        if (constructor == null) throw new IllegalStateException("Oceanic Expanse " + description + " factory is unavailable");
        try {
            return constructor.newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create Oceanic Expanse " + description, e);
        }
    }
}
