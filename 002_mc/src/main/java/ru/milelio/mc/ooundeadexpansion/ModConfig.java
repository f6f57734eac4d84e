/*
 * Declares the mod's Forge configuration: each public static field of this class becomes a
 * top-level entry of the ooundeadexpansion config, and each per-mob holder object becomes a
 * category whose public fields are settings with the shown comments and clamping ranges. Two
 * reusable shapes, StatsConfig for base attributes and drops and SpawnConfig for natural spawning,
 * are filled in by the createStats and createSpawn factories inside each holder's field
 * initializers, so the values written here are only defaults. The holder references are final, but
 * their fields stay mutable so Forge can load file values into them, and EventHandler re-syncs
 * them after in-game edits.
 */
package ru.milelio.mc.ooundeadexpansion;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod id here must match the string used by EventHandler below; otherwise saved GUI edits
 * would sync a different config than the one these fields belong to.
 */
@Config(modid = "ooundeadexpansion")
public class ModConfig {

    /**
     * Shared attribute block nested under every mob's "stats" category; it declares no defaults of
     * its own except dropList, so build it through createStats rather than a bare new.
     */
    public static class StatsConfig {
        /**
         * With no initializer this is 0.0 on a bare new StatsConfig, which is below the 1.0
         * minimum of the range; createStats always supplies a value.
         */
        @Config.Comment("Max health")
        @Config.RangeDouble(min = 1.0, max = 1024.0)
        public double maxHealth;

        @Config.Comment("Attack damage")
        @Config.RangeDouble(min = 0.0, max = 1024.0)
        public double attackDamage;

        @Config.Comment("Movement speed")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double movementSpeed;

        @Config.Comment("Armor points")
        @Config.RangeDouble(min = 0.0, max = 30.0)
        public double armor;

        /**
         * The 0.6 used by the panda and polar bear defaults sits in the middle of this 0..1 scale.
         */
        @Config.Comment("Knockback resistance (0.0 = none, 1.0 = immune)")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double knockbackResistance;

        @Config.Comment("Experience points dropped on death")
        @Config.RangeInt(min = 0, max = 1000)
        public int experienceDropped;

        /**
         * Each holder keeps this empty default because createStats never assigns dropList, so
         * every mob falls back to its own loot table until the user adds entries.
         */
        @Config.Comment("Item drops on death. Format: item;min;max;chance. Chance is optional (0.0-1.0, default 1.0). Looting adds 0..L extra count. Empty list = use this entity's default loot table.")
        public String[] dropList = new String[0];
    }

    /**
     * Fills every StatsConfig field except dropList from the arguments, in declaration order:
     * health, damage, speed, armor, knockback resistance, XP. For example createStats(20.0, 4.0,
     * 0.23, 2.0, 0.0, 5) gives 20 HP, 4 damage, speed 0.23, 2 armor, no knockback resistance and 5
     * XP. The values are not range-checked here; the annotations only apply when Forge loads or
     * edits them.
     */
    static StatsConfig createStats(double health, double damage, double speed, double armor, double knockback, int xp) {
        StatsConfig stats = new StatsConfig();
        stats.maxHealth = health;
        stats.attackDamage = damage;
        stats.movementSpeed = speed;
        stats.armor = armor;
        stats.knockbackResistance = knockback;
        stats.experienceDropped = xp;
        return stats;
    }

    /**
     * Natural-spawn block nested under a mob's "spawn" category; the field defaults here only
     * survive when a factory leaves them unchanged, and every holder passes all of them
     * explicitly.
     */
    public static class SpawnConfig {
        @Config.Comment("Enable natural spawning")
        public boolean enabled = false;

        @Config.Comment("Spawn weight (higher = more common)")
        @Config.RangeInt(min = 0, max = 100)
        public int weight = 5;

        /**
         * Each bound is clamped on its own to 1..10; the annotations do not relate minGroupSize to
         * maxGroupSize, so the defaults keep min at or below max, e.g. 2 and 6 for the horse.
         */
        @Config.Comment("Minimum group size")
        @Config.RangeInt(min = 1, max = 10)
        public int minGroupSize = 1;

        @Config.Comment("Maximum group size")
        @Config.RangeInt(min = 1, max = 10)
        public int maxGroupSize = 2;

        @Config.Comment("Biome registry names for spawning. Use 'all' for all biomes. Example: minecraft:plains, minecraft:forest")
        public String[] biomes = {"all"};
    }

    /**
     * The varargs array is stored by reference, not copied, so passing COMMON_LAND_BIOMES makes
     * the cow, pig, chicken and sheep configs share that one array; assign a new array to a
     * config's biomes rather than writing into its elements.
     */
    static SpawnConfig createSpawn(String... defaultBiomes) {
        SpawnConfig config = new SpawnConfig();
        config.biomes = defaultBiomes;
        return config;
    }

    /**
     * Builds on the biomes-only overload, then overrides all four scalar defaults, so a call such
     * as createSpawn(true, 8, 4, 4, COMMON_LAND_BIOMES) yields enabled spawning, weight 8 and
     * groups of exactly 4.
     */
    static SpawnConfig createSpawn(boolean enabled, int weight, int minGroupSize, int maxGroupSize, String... defaultBiomes) {
        SpawnConfig config = createSpawn(defaultBiomes);
        config.enabled = enabled;
        config.weight = weight;
        config.minGroupSize = minGroupSize;
        config.maxGroupSize = maxGroupSize;
        return config;
    }

    /**
     * Non-final, unlike the holders below, because this array is the value itself and Forge
     * replaces the field when loading; the defaults list the specialmobs pig zombie variants.
     */
    @Config.Comment("Zombie entities that should NOT attack animals. Use registry names (e.g. minecraft:zombie_pigman).")
    @Config.Name("zombieBlacklist")
    public static String[] zombieBlacklist = new String[]{
            "specialmobs:brutepigzombie",
            "specialmobs:fishingpigzombie",
            "specialmobs:giantpigzombie",
            "specialmobs:hungrypigzombie",
            "specialmobs:knightpigzombie",
            "specialmobs:plaguepigzombie",
            "specialmobs:specialpigzombie",
            "specialmobs:vampirepigzombie"
    };

    /**
     * Private and unannotated, so it never appears in the config file; it only feeds defaults. It
     * must stay declared above the holder instances: static fields initialize in textual order,
     * and a holder built earlier would read this field as null and store null biomes.
     */
    private static final String[] COMMON_LAND_BIOMES = {
            "minecraft:birch_forest",
            "minecraft:extreme_hills",
            "minecraft:extreme_hills_with_trees",
            "minecraft:forest",
            "minecraft:forest_hills",
            "minecraft:jungle",
            "minecraft:jungle_edge",
            "minecraft:jungle_hills",
            "minecraft:mutated_birch_forest",
            "minecraft:mutated_birch_forest_hills",
            "minecraft:mutated_extreme_hills",
            "minecraft:mutated_extreme_hills_with_trees",
            "minecraft:mutated_forest",
            "minecraft:mutated_jungle",
            "minecraft:mutated_jungle_edge",
            "minecraft:mutated_plains",
            "minecraft:mutated_redwood_taiga",
            "minecraft:mutated_redwood_taiga_hills",
            "minecraft:mutated_roofed_forest",
            "minecraft:mutated_savanna",
            "minecraft:mutated_savanna_rock",
            "minecraft:mutated_swampland",
            "minecraft:mutated_taiga",
            "minecraft:mutated_taiga_cold",
            "minecraft:plains",
            "minecraft:redwood_taiga",
            "minecraft:redwood_taiga_hills",
            "minecraft:roofed_forest",
            "minecraft:savanna",
            "minecraft:savanna_rock",
            "minecraft:smaller_extreme_hills",
            "minecraft:swampland",
            "minecraft:taiga",
            "minecraft:taiga_cold",
            "minecraft:taiga_cold_hills",
            "minecraft:taiga_hills"
    };

    // --- Zombie Cow ---
    @Config.Comment("Zombie Cow settings")
    @Config.Name("zombieCow")
    public static final ZombieCow ZOMBIE_COW = new ZombieCow();
    /**
     * Holder classes like this one are instantiated once, during ModConfig's static
     * initialization, and their field initializers run the factories at that moment.
     */
    public static class ZombieCow {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 4.0, 0.23, 2.0, 0.0, 5);

        /**
         * Default 8 here against the pig's and chicken's 10 and the sheep's 12 on the same shared
         * biome list makes the cow the rarest of the four.
         */
        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 8, 4, 4, COMMON_LAND_BIOMES);
    }

    // --- Zombie Pig ---
    @Config.Comment("Zombie Pig settings")
    @Config.Name("zombiePig")
    public static final ZombiePig ZOMBIE_PIG = new ZombiePig();
    public static class ZombiePig {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 3.0, 0.23, 2.0, 0.0, 5);

        /**
         * The single default entry has three fields, so its chance defaults to 1.0: poison at
         * amplifier 0 (level I) for 220 ticks, which is 11 seconds at 20 ticks per second.
         */
        @Config.Comment("Potion effects applied to the area effect cloud spawned on death. Format: effect_name;duration;amplifier;chance. Chance is optional (0.0-1.0, default 1.0).")
        public String[] deathCloudEffects = new String[]{
                "minecraft:poison;220;0"
        };

        @Config.Comment("Death cloud radius (blocks)")
        @Config.RangeDouble(min = 0.0, max = 16.0)
        public double deathCloudRadius = 3.0;

        /**
         * The default 600 ticks keeps the cloud for 30 seconds; the minimum of 1 prevents a
         * zero-length cloud setting.
         */
        @Config.Comment("Death cloud duration (ticks)")
        @Config.RangeInt(min = 1, max = 12000)
        public int deathCloudDuration = 600;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 10, 4, 4, COMMON_LAND_BIOMES);
    }

    // --- Zombie Chicken ---
    @Config.Comment("Zombie Chicken settings")
    @Config.Name("zombieChicken")
    public static final ZombieChicken ZOMBIE_CHICKEN = new ZombieChicken();
    public static class ZombieChicken {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(8.0, 2.0, 0.23, 2.0, 0.0, 5);

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 10, 4, 4, COMMON_LAND_BIOMES);
    }

    // --- Zombie Ocelot ---
    @Config.Comment("Zombie Ocelot settings")
    @Config.Name("zombieOcelot")
    public static final ZombieOcelot ZOMBIE_OCELOT = new ZombieOcelot();
    public static class ZombieOcelot {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 3.0, 0.23, 2.0, 0.0, 5);

        /**
         * Read together with spawnEffects, the defaults give a 10% roll; within it speed has
         * weight 2 of a total 5, so about 0.1 × 0.4 = 4% of zombie ocelots would get speed.
         */
        @Config.Comment("Overall chance (0.0-1.0) that a freshly-spawned zombie ocelot rolls a permanent spawn effect from the list below.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double spawnEffectChance = 0.1;

        @Config.Comment("Weighted list of spawn effects. Format: effect_name;amplifier;weight. Higher weight = picked more often. Effect lasts indefinitely.")
        public String[] spawnEffects = new String[]{
                "minecraft:invisibility;0;1",
                "minecraft:regeneration;0;1",
                "minecraft:speed;0;2",
                "minecraft:strength;0;1"
        };

        /**
         * Weight 2 with groups of exactly 1 makes this the sparsest default spawn, limited to
         * three jungle biomes.
         */
        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 2, 1, 1,
                "minecraft:jungle",
                "minecraft:jungle_hills",
                "minecraft:mutated_jungle");
    }

    // --- Zombie Panda ---
    @Config.Comment("Zombie Panda settings (requires Future MC)")
    @Config.Name("zombiePanda")
    public static final ZombiePanda ZOMBIE_PANDA = new ZombiePanda();
    public static class ZombiePanda {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(40.0, 6.0, 0.23, 2.0, 0.6, 5);

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 14, 1, 2,
                "minecraft:jungle",
                "minecraft:jungle_hills",
                "minecraft:mutated_jungle");
    }

    // --- Drowned Turtle ---
    @Config.Comment("Drowned Turtle settings (requires Oceanic Expanse)")
    @Config.Name("drownedTurtle")
    public static final ZombieTurtle ZOMBIE_TURTLE = new ZombieTurtle();
    public static class ZombieTurtle {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(15.0, 3.0, 0.23, 16.0, 0.0, 5);

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 100, 2, 6, "minecraft:beaches");
    }

    // --- Zombie Wolf ---
    @Config.Comment("Zombie Wolf settings")
    @Config.Name("zombieWolf")
    public static final ZombieWolf ZOMBIE_WOLF = new ZombieWolf();
    public static class ZombieWolf {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(16.0, 4.0, 0.23, 2.0, 0.0, 5);

        /**
         * Default 2.0 against the wolf's 16 HP means eight hits restore a full health bar.
         */
        @Config.Comment("Health restored to the wolf on each successful melee hit (0 to disable)")
        @Config.RangeDouble(min = 0.0, max = 1024.0)
        public double healPerHit = 2.0;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 5, 4, 4,
                "minecraft:forest",
                "minecraft:forest_hills",
                "minecraft:mutated_redwood_taiga",
                "minecraft:mutated_redwood_taiga_hills",
                "minecraft:mutated_taiga",
                "minecraft:mutated_taiga_cold",
                "minecraft:redwood_taiga",
                "minecraft:redwood_taiga_hills",
                "minecraft:taiga",
                "minecraft:taiga_cold",
                "minecraft:taiga_cold_hills",
                "minecraft:taiga_hills");
    }

    // --- Zombie Llama ---
    @Config.Comment("Zombie Llama settings")
    @Config.Name("zombieLlama")
    public static final ZombieLlama ZOMBIE_LLAMA = new ZombieLlama();
    public static class ZombieLlama {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(30.0, 3.0, 0.23, 2.0, 0.0, 5);

        /**
         * The field is a float while the range annotation is the double variant; both bounds, 0
         * and 100, fit within float.
         */
        @Config.Comment("Spit projectile damage")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public float spitDamage = 3.0F;

        @Config.Comment("Potion effects applied on spit hit. Format: effect_name;duration;amplifier;chance. Chance is optional (0.0-1.0, default 1.0). Example: minecraft:poison;100;0;0.5")
        public String[] spitEffects = new String[]{
                "minecraft:poison;300;0"
        };

        @Config.Comment("Enable melee attack when target is close")
        public boolean meleeEnabled = false;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 8, 4, 6,
                "minecraft:extreme_hills",
                "minecraft:extreme_hills_with_trees",
                "minecraft:mutated_extreme_hills",
                "minecraft:mutated_extreme_hills_with_trees",
                "minecraft:savanna_rock",
                "minecraft:smaller_extreme_hills");
    }

    // --- Drowned Dolphin ---
    @Config.Comment("Drowned Dolphin settings (requires Oceanic Expanse)")
    @Config.Name("drownedDolphin")
    public static final ZombieDolphin ZOMBIE_DOLPHIN = new ZombieDolphin();
    public static class ZombieDolphin {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 3.0, 0.23, 2.0, 0.0, 5);

        /**
         * The 15-block default is one of two values here said to follow Oceanic Expanse's dolphin
         * logic; changing it diverges from that mod's behaviour.
         */
        @Config.Comment("Radius (blocks) within which nearby mobs in water receive Dolphin's Grace. Matches Oceanic Expanse's dolphin logic.")
        @Config.RangeDouble(min = 0.0, max = 64.0)
        public double graceRadius = 15.0;

        /**
         * The 100-tick default lasts 5 seconds; the minimum of 20 ticks (1 second) keeps the
         * effect from expiring between re-applications at very short settings.
         */
        @Config.Comment("Duration (ticks) of the applied Dolphin's Grace effect. Re-applied while the target stays in range.")
        @Config.RangeInt(min = 20, max = 12000)
        public int graceDuration = 100;

        /**
         * Its first default names this mod's own drowned turtle; the rest carry the oe namespace.
         */
        @Config.Comment("Entity registry names that receive Dolphin's Grace from nearby drowned dolphins. Must be in water.")
        public String[] graceTargets = new String[]{
                "ooundeadexpansion:drowned_turtle",
                "oe:drowned",
                "oe:drowned_summon",
                "oe:glow_squid",
                "oe:tropical_slime"
        };

        /**
         * Unlike most mobs, dolphin spawning is off by default; enabling it uses weight 10 with
         * groups of 3 to 5 in the two ocean biomes.
         */
        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(false, 10, 3, 5, "minecraft:ocean", "minecraft:deep_ocean");

        /**
         * These Y limits sit beside the SpawnConfig rather than inside it, so only the dolphin and
         * glow squid holders carry them; the two bounds are clamped independently to 0..255.
         */
        @Config.Comment("Minimum Y level for natural spawning.")
        @Config.RangeInt(min = 0, max = 255)
        public int minSpawnY = 0;

        @Config.Comment("Maximum Y level for natural spawning. Default is below the vanilla sea level.")
        @Config.RangeInt(min = 0, max = 255)
        public int maxSpawnY = 62;
    }

    // --- Hostile Glow Squid ---
    @Config.Comment("Hostile Glow Squid settings (requires Oceanic Expanse)")
    @Config.Name("glowSquid")
    public static final GlowSquid GLOW_SQUID = new GlowSquid();
    public static class GlowSquid {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 4.0, 0.23, 2.0, 0.0, 5);

        /**
         * Built by a dedicated factory rather than an inline createSpawn call; see
         * createGlowSquidSpawn for the resulting values.
         */
        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createGlowSquidSpawn();

        @Config.Comment("Minimum Y level for natural spawning. Use low values for aquifer caves near bedrock.")
        @Config.RangeInt(min = 0, max = 255)
        public int minSpawnY = 0;

        /**
         * The default 30 is far below the 62 used as the dolphin's maximum, keeping the spawn band
         * near the bottom of the world.
         */
        @Config.Comment("Maximum Y level for natural spawning. Must be below sea level to keep glow squids out of open oceans.")
        @Config.RangeInt(min = 0, max = 255)
        public int maxSpawnY = 30;
    }

    /**
     * Yields a disabled spawn config with weight 10, groups of exactly 4 and the single biome
     * entry "all"; the weight written after createSpawn repeats the value already passed, so the
     * result stays 10.
     */
    private static SpawnConfig createGlowSquidSpawn() {
        SpawnConfig config = createSpawn(false, 10, 4, 4, "all");
        config.weight = 10;
        return config;
    }

    // --- Frozen Polar Bear ---
    @Config.Comment("Frozen Polar Bear settings")
    @Config.Name("frozenPolarBear")
    public static final ZombiePolarBear ZOMBIE_POLAR_BEAR = new ZombiePolarBear();
    public static class ZombiePolarBear {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(60.0, 6.0, 0.23, 2.0, 0.6, 5);

        @Config.Comment("Potion effects applied on melee attack. Format: effect_name;duration;amplifier;chance. Chance is optional (0.0-1.0, default 1.0).")
        public String[] attackEffects = new String[]{
                "minecraft:slowness;300;0"
        };

        /**
         * Being absolute HP, the default 15 against the default 60 max health triggers at a
         * quarter of full health; if maxHealth is lowered to 15 or less, the condition is met from
         * spawn.
         */
        @Config.Comment("Health threshold below or equal to which low-health effects kick in. Measured in absolute HP.")
        @Config.RangeDouble(min = 0.0, max = 1024.0)
        public double lowHealthThreshold = 15.0;

        /**
         * Entries carry only a name and an amplifier, with no duration or chance, unlike the
         * attackEffects format above.
         */
        @Config.Comment("Effects applied to the polar bear while its health stays below the threshold. Format: effect_name;amplifier. Effects are removed once health rises above the threshold again.")
        public String[] lowHealthEffects = new String[]{
                "minecraft:strength;0",
                "minecraft:speed;0"
        };

        /**
         * Weight 1 is the lowest non-zero default in the file; spawning uses the three snowy biome
         * names listed.
         */
        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 1, 1, 2,
                "minecraft:ice_flats",
                "minecraft:ice_mountains",
                "minecraft:mutated_ice_flats");
    }

    // --- Zombie Horse ---
    @Config.Comment("Zombie Horse settings")
    @Config.Name("zombieHorse")
    public static final ZombieHorse ZOMBIE_HORSE = new ZombieHorse();
    public static class ZombieHorse {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(30.0, 3.0, 0.23, 2.0, 0.0, 5);

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 5, 2, 6,
                "minecraft:mutated_plains",
                "minecraft:mutated_savanna_rock",
                "minecraft:mutated_savanna",
                "minecraft:plains",
                "minecraft:savanna",
                "minecraft:savanna_rock");
    }

    // --- Zombie Sheep ---
    @Config.Comment("Zombie Sheep settings")
    @Config.Name("zombieSheep")
    public static final ZombieSheep ZOMBIE_SHEEP = new ZombieSheep();
    public static class ZombieSheep {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(16.0, 3.0, 0.23, 2.0, 0.0, 5);

        /**
         * Default 1 matches Knockback I; the range caps it at 10.
         */
        @Config.Comment("Extra knockback level added to every successful melee hit (like the Knockback enchantment, 0 to disable)")
        @Config.RangeInt(min = 0, max = 10)
        public int extraKnockbackLevel = 1;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 12, 4, 4, COMMON_LAND_BIOMES);
    }

    /**
     * Registered on the Forge event bus for this mod id, so the static handler needs no manual
     * registration; the class is private because nothing else calls it.
     */
    @Mod.EventBusSubscriber(modid = "ooundeadexpansion")
    private static class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // ConfigChangedEvent fires for every mod's config screen, so the id check keeps this
            // handler from re-syncing on other mods' edits.
            if (event.getModID().equals("ooundeadexpansion")) {
                // INSTANCE sync copies the edited values from Forge's stored config into the
                // static fields and holder objects above, which is how GUI changes reach them
                // without a restart.
                ConfigManager.sync("ooundeadexpansion", Config.Type.INSTANCE);
            }
        }
    }
}
