/*
 * Defines the Forge-annotated configuration tree for the mod's undead mobs. The public static
 * fields of ModConfig become top-level entries, and each nested mob object becomes a named section
 * whose public fields are its options. Each mob section pairs a StatsConfig built by createStats
 * with a SpawnConfig built by one of the createSpawn overloads. Some sections add their own
 * tuning, such as effect lists, radii and Y bounds. Defaults are assigned during static
 * initialization in declaration order. Effect and drop options are plain strings in the semicolon
 * formats their comments describe; this class does not parse or validate them.
 */
package ru.milelio.mc.ooundeadexpansion.config;

import net.minecraftforge.common.config.Config;

/**
 * Mod configuration. Every mob section exposes two sub-sections:
 * {@code stats} (entity attributes) and {@code spawn} (natural spawning).
 */
@Config(modid = "ooundeadexpansion")
public class ModConfig {

    /**
     * Unlike the final mob sections below, this field is non-final, so the whole array reference
     * can be replaced rather than only its contents.
     */
    @Config.Comment("Zombie entities that should NOT attack animals. Use registry names (e.g. minecraft:zombie_pigman).")
    @Config.Name("zombieBlacklist")
    public static String[] zombieBlacklist = {
            "specialmobs:brutepigzombie",
            "specialmobs:fishingpigzombie",
            "specialmobs:giantpigzombie",
            "specialmobs:hungrypigzombie",
            "specialmobs:knightpigzombie",
            "specialmobs:plaguepigzombie",
            "specialmobs:specialpigzombie",
            "specialmobs:vampirepigzombie"
    };

    // Must be initialized before the mob sections below, which read it during static initialization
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

    /**
     * Each section object is created once, here, during static initialization, and its field
     * initializers call createStats and createSpawn. The static reference is final, so only the
     * fields inside the object can change afterwards.
     */
    @Config.Comment("Zombie Cow settings")
    @Config.Name("zombieCow")
    public static final ZombieCow ZOMBIE_COW = new ZombieCow();

    /**
     * Like the cow, chicken and sheep sections, this section's spawn biomes are the
     * COMMON_LAND_BIOMES array itself, not a copy. Changing an element of one of these lists at
     * runtime changes it for all four.
     */
    @Config.Comment("Zombie Pig settings")
    @Config.Name("zombiePig")
    public static final ZombiePig ZOMBIE_PIG = new ZombiePig();

    @Config.Comment("Zombie Chicken settings")
    @Config.Name("zombieChicken")
    public static final ZombieChicken ZOMBIE_CHICKEN = new ZombieChicken();

    @Config.Comment("Zombie Ocelot settings")
    @Config.Name("zombieOcelot")
    public static final ZombieOcelot ZOMBIE_OCELOT = new ZombieOcelot();

    @Config.Comment("Zombie Panda settings (requires Future MC)")
    @Config.Name("zombiePanda")
    public static final ZombiePanda ZOMBIE_PANDA = new ZombiePanda();

    /**
     * The file key set by Config.Name is drownedTurtle, while the Java names say ZombieTurtle.
     * Renaming the Java field or class leaves the key in the file unchanged; changing the Name
     * value does not.
     */
    @Config.Comment("Drowned Turtle settings (requires Oceanic Expanse)")
    @Config.Name("drownedTurtle")
    public static final ZombieTurtle ZOMBIE_TURTLE = new ZombieTurtle();

    @Config.Comment("Zombie Wolf settings")
    @Config.Name("zombieWolf")
    public static final ZombieWolf ZOMBIE_WOLF = new ZombieWolf();

    @Config.Comment("Zombie Llama settings")
    @Config.Name("zombieLlama")
    public static final ZombieLlama ZOMBIE_LLAMA = new ZombieLlama();

    /**
     * As with the turtle, the file key drownedDolphin is independent of the Java names
     * ZOMBIE_DOLPHIN and ZombieDolphin.
     */
    @Config.Comment("Drowned Dolphin settings (requires Oceanic Expanse)")
    @Config.Name("drownedDolphin")
    public static final ZombieDolphin ZOMBIE_DOLPHIN = new ZombieDolphin();

    @Config.Comment("Hostile Glow Squid settings (requires Oceanic Expanse)")
    @Config.Name("glowSquid")
    public static final GlowSquid GLOW_SQUID = new GlowSquid();

    /**
     * The file key frozenPolarBear is what appears in the config, not the Java name
     * ZOMBIE_POLAR_BEAR.
     */
    @Config.Comment("Frozen Polar Bear settings")
    @Config.Name("frozenPolarBear")
    public static final ZombiePolarBear ZOMBIE_POLAR_BEAR = new ZombiePolarBear();

    @Config.Comment("Zombie Horse settings")
    @Config.Name("zombieHorse")
    public static final ZombieHorse ZOMBIE_HORSE = new ZombieHorse();

    @Config.Comment("Zombie Sheep settings")
    @Config.Name("zombieSheep")
    public static final ZombieSheep ZOMBIE_SHEEP = new ZombieSheep();

    /**
     * Copies each argument into a new StatsConfig in parameter order. For example,
     * createStats(20.0, 4.0, 0.23, 2.0, 0.0, 5, ...) gives 20 max health, 4 attack damage, 0.23
     * speed, 2 armor, no knockback resistance and 5 XP. The drops varargs array becomes dropList
     * directly. Calling it with no drops leaves an empty array, which the dropList comment defines
     * as falling back to the entity's loot table. Arguments are not checked against the Range
     * annotations here.
     */
    static StatsConfig createStats(double health, double damage, double speed, double armor,
                                   double knockback, int xp, String... drops) {
        StatsConfig stats = new StatsConfig();
        stats.maxHealth = health;
        stats.attackDamage = damage;
        stats.movementSpeed = speed;
        stats.armor = armor;
        stats.knockbackResistance = knockback;
        stats.experienceDropped = xp;
        stats.dropList = drops;
        return stats;
    }

    /**
     * Sets only the biome list, so enabled, weight and the group sizes keep SpawnConfig's field
     * defaults of false, 5, 1 and 2. The varargs array is stored as is, so passing an existing
     * array such as COMMON_LAND_BIOMES makes the config share that array.
     */
    static SpawnConfig createSpawn(String... defaultBiomes) {
        SpawnConfig config = new SpawnConfig();
        config.biomes = defaultBiomes;
        return config;
    }

    /**
     * Starts from the biome-only overload, then overrides the flag and the three numbers. For
     * example, createSpawn(true, 10, 4, 4, COMMON_LAND_BIOMES) gives an enabled spawn of weight
     * 10, in groups of exactly 4, across the common land biomes.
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
     * These initializers are the values any section gets when it does not override them. By
     * default natural spawning is off and biomes holds the single token all. Nothing here keeps
     * minGroupSize at or below maxGroupSize; each is limited only by its own declared range.
     */
    public static class SpawnConfig {
        @Config.Comment("Enable natural spawning")
        public boolean enabled = false;

        @Config.Comment("Spawn weight (higher = more common)")
        @Config.RangeInt(min = 0, max = 100)
        public int weight = 5;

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
     * The fields start at Java defaults, zero and null, and get real values only through
     * createStats. Every mob section in this file builds its stats that way.
     */
    public static class StatsConfig {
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

        @Config.Comment("Knockback resistance (0.0 = none, 1.0 = immune)")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double knockbackResistance;

        @Config.Comment("Experience points dropped on death")
        @Config.RangeInt(min = 0, max = 1000)
        public int experienceDropped;

        /**
         * Worked example: minecraft:rotten_flesh;1;3 reads as item, min 1, max 3, with chance left
         * out and so 1.0. By the rule above, Looting level 2 makes the drop 1 to 3 plus 0 to 2
         * extra.
         */
        @Config.Comment("Item drops on death. Format: item;min;max;chance. Chance is optional (0.0-1.0, default 1.0). " +
                "Looting adds 0..L extra count. Empty list = use this entity's default loot table.")
        public String[] dropList = new String[0];
    }

    /**
     * The drop minimum of 0 in rotten_flesh;0;1 means that, under the drop format, a kill may drop
     * nothing.
     */
    public static class ZombieChicken {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(8.0, 2.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;0;1");

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 10, 4, 4, COMMON_LAND_BIOMES);
    }

    /**
     * No drops are passed to createStats, so dropList is empty and this mob uses its loot table.
     * Spawning comes from createGlowSquidSpawn rather than an inline createSpawn call.
     */
    public static class GlowSquid {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 4.0, 0.23, 2.0, 0.0, 5);

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createGlowSquidSpawn();

        @Config.Comment("Minimum Y level for natural spawning. Use low values for aquifer caves near bedrock.")
        @Config.RangeInt(min = 0, max = 255)
        public int minSpawnY = 0;

        /**
         * The two Y fields are set independently; keeping minSpawnY at or below maxSpawnY is up to
         * whoever edits them.
         */
        @Config.Comment("Maximum Y level for natural spawning. Must be below sea level to keep glow squids out of open oceans.")
        @Config.RangeInt(min = 0, max = 255)
        public int maxSpawnY = 30;
    }

    /**
     * The cow's weight of 8 is below the chicken and pig (10) and the sheep (12). So among the
     * four mobs sharing COMMON_LAND_BIOMES, cows are picked least often.
     */
    public static class ZombieCow {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 4.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;1;3");

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 8, 4, 4, COMMON_LAND_BIOMES);
    }

    public static class ZombieDolphin {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 3.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;0;2");

        @Config.Comment("Radius (blocks) within which nearby mobs in water receive Dolphin's Grace. " +
                "Matches Oceanic Expanse's dolphin logic.")
        @Config.RangeDouble(min = 0.0, max = 64.0)
        public double graceRadius = 15.0;

        /**
         * The default of 100 ticks is 5 seconds at the standard 20 ticks per second.
         */
        @Config.Comment("Duration (ticks) of the applied Dolphin's Grace effect. " +
                "Re-applied while the target stays in range.")
        @Config.RangeInt(min = 20, max = 12000)
        public int graceDuration = 100;

        @Config.Comment("Entity registry names that receive Dolphin's Grace from nearby drowned dolphins. " +
                "Must be in water.")
        public String[] graceTargets = {
                "ooundeadexpansion:drowned_turtle",
                "oe:drowned",
                "oe:drowned_summon",
                "oe:glow_squid",
                "oe:tropical_slime"
        };

        /**
         * Unlike most sections, ocean spawning is off by default. When enabled, it spawns groups
         * of 3 to 5 in the two listed ocean biomes.
         */
        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(false, 10, 3, 5, "minecraft:ocean", "minecraft:deep_ocean");

        @Config.Comment("Minimum Y level for natural spawning.")
        @Config.RangeInt(min = 0, max = 255)
        public int minSpawnY = 0;

        @Config.Comment("Maximum Y level for natural spawning. Default is below the vanilla sea level.")
        @Config.RangeInt(min = 0, max = 255)
        public int maxSpawnY = 62;
    }

    /**
     * Horses use their own plains and savanna list instead of COMMON_LAND_BIOMES, spawning in
     * groups of 2 to 6.
     */
    public static class ZombieHorse {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(30.0, 3.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;1;3");

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 5, 2, 6,
                "minecraft:mutated_plains", "minecraft:mutated_savanna_rock", "minecraft:mutated_savanna",
                "minecraft:plains", "minecraft:savanna", "minecraft:savanna_rock");
    }

    public static class ZombieLlama {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(30.0, 3.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;1;3");

        /**
         * The field is a float, while its bounds come from the double range annotation, here 0 to
         * 100.
         */
        @Config.Comment("Spit projectile damage")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public float spitDamage = 3.0f;

        /**
         * Worked example: minecraft:poison;300;0 gives poison for 300 ticks (15 seconds) at
         * amplifier 0. The chance is left out, so it defaults to 1.0 and applies on every hit.
         */
        @Config.Comment("Potion effects applied on spit hit. Format: effect_name;duration;amplifier;chance. Chance is optional (0.0-1.0, default 1.0). Example: minecraft:poison;100;0;0.5")
        public String[] spitEffects = {"minecraft:poison;300;0"};

        @Config.Comment("Enable melee attack when target is close")
        public boolean meleeEnabled = false;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 8, 4, 6,
                "minecraft:extreme_hills", "minecraft:extreme_hills_with_trees",
                "minecraft:mutated_extreme_hills", "minecraft:mutated_extreme_hills_with_trees",
                "minecraft:savanna_rock", "minecraft:smaller_extreme_hills");
    }

    public static class ZombieOcelot {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 3.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;0;2");

        @Config.Comment("Overall chance (0.0-1.0) that a freshly-spawned zombie ocelot rolls a permanent spawn effect from the list below.")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double spawnEffectChance = 0.1;

        /**
         * Worked example with the defaults: the weights 1, 1, 2 and 1 sum to 5, so speed is picked
         * 2 times in 5. Combined with spawnEffectChance 0.1, a new ocelot gets speed with
         * probability 0.1 × 0.4 = 0.04, and each other effect 0.02.
         */
        @Config.Comment("Weighted list of spawn effects. Format: effect_name;amplifier;weight. Higher weight = picked more often. Effect lasts indefinitely.")
        public String[] spawnEffects = {
                "minecraft:invisibility;0;1",
                "minecraft:regeneration;0;1",
                "minecraft:speed;0;2",
                "minecraft:strength;0;1"
        };

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 2, 1, 1, "minecraft:jungle", "minecraft:jungle_hills", "minecraft:mutated_jungle");
    }

    /**
     * The panda is the only jungle mob besides the ocelot. Its 0.6 knockback resistance and weight
     * of 14 make it far sturdier and more common there than the ocelot, whose weight is 2.
     */
    public static class ZombiePanda {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(40.0, 6.0, 0.23, 2.0, 0.6, 5, "minecraft:rotten_flesh;1;3");

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 14, 1, 2, "minecraft:jungle", "minecraft:jungle_hills", "minecraft:mutated_jungle");
    }

    public static class ZombiePig {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(20.0, 3.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;1;3");

        /**
         * The default poison lasts 220 ticks, about 11 seconds, while the cloud itself persists
         * for deathCloudDuration, 600 ticks or 30 seconds.
         */
        @Config.Comment("Potion effects applied to the area effect cloud spawned on death. Format: effect_name;duration;amplifier;chance. Chance is optional (0.0-1.0, default 1.0).")
        public String[] deathCloudEffects = {"minecraft:poison;220;0"};

        @Config.Comment("Death cloud radius (blocks)")
        @Config.RangeDouble(min = 0.0, max = 16.0)
        public double deathCloudRadius = 3.0;

        @Config.Comment("Death cloud duration (ticks)")
        @Config.RangeInt(min = 1, max = 12000)
        public int deathCloudDuration = 600;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 10, 4, 4, COMMON_LAND_BIOMES);
    }

    public static class ZombiePolarBear {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(60.0, 6.0, 0.23, 2.0, 0.6, 5, "minecraft:rotten_flesh;1;3");

        @Config.Comment("Potion effects applied on melee attack. Format: effect_name;duration;amplifier;chance. Chance is optional (0.0-1.0, default 1.0).")
        public String[] attackEffects = {"minecraft:slowness;300;0"};

        /**
         * The default of 15 HP is one quarter of this section's default max health of 60.
         */
        @Config.Comment("Health threshold below or equal to which low-health effects kick in. Measured in absolute HP.")
        @Config.RangeDouble(min = 0.0, max = 1024.0)
        public double lowHealthThreshold = 15.0;

        /**
         * Entries carry no duration, unlike attackEffects, because the effects are tied to the
         * health condition rather than a timer.
         */
        @Config.Comment("Effects applied to the polar bear while its health stays below the threshold. " +
                "Format: effect_name;amplifier. Effects are removed once health rises above the threshold again.")
        public String[] lowHealthEffects = {"minecraft:strength;0", "minecraft:speed;0"};

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 1, 1, 2, "minecraft:ice_flats", "minecraft:ice_mountains", "minecraft:mutated_ice_flats");
    }

    public static class ZombieSheep {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(16.0, 3.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;0;2");

        /**
         * A level of 0 adds nothing; the declared upper limit is 10.
         */
        @Config.Comment("Extra knockback level added to every successful melee hit (like the Knockback enchantment, 0 to disable)")
        @Config.RangeInt(min = 0, max = 10)
        public int extraKnockbackLevel = 1;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 12, 4, 4, COMMON_LAND_BIOMES);
    }

    /**
     * The turtle's 16 armor is the highest default in this file. Its spawn weight of 100 sits at
     * the top of SpawnConfig's declared range, but it spawns only on beaches.
     */
    public static class ZombieTurtle {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(15.0, 3.0, 0.23, 16.0, 0.0, 5, "minecraft:rotten_flesh;0;2");

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 100, 2, 6, "minecraft:beaches");
    }

    public static class ZombieWolf {
        @Config.Comment("Attributes")
        public StatsConfig stats = createStats(16.0, 4.0, 0.23, 2.0, 0.0, 5, "minecraft:rotten_flesh;0;2");

        /**
         * The default of 2.0 health equals one heart per hit.
         */
        @Config.Comment("Health restored to the wolf on each successful melee hit (0 to disable)")
        @Config.RangeDouble(min = 0.0, max = 1024.0)
        public double healPerHit = 2.0;

        @Config.Comment("Natural spawning settings")
        public SpawnConfig spawn = createSpawn(true, 5, 4, 4,
                "minecraft:forest", "minecraft:forest_hills",
                "minecraft:mutated_redwood_taiga", "minecraft:mutated_redwood_taiga_hills",
                "minecraft:mutated_taiga", "minecraft:mutated_taiga_cold",
                "minecraft:redwood_taiga", "minecraft:redwood_taiga_hills",
                "minecraft:taiga", "minecraft:taiga_cold",
                "minecraft:taiga_cold_hills", "minecraft:taiga_hills");
    }

    /**
     * Builds the glow squid's spawn as disabled, weight 10, groups of exactly 4, in the all token.
     * The call passes its own one-element array instead of relying on the SpawnConfig default.
     * Being static, it can be called from GlowSquid's field initializer even though it is declared
     * later.
     */
    private static SpawnConfig createGlowSquidSpawn() {
        SpawnConfig config = createSpawn(false, 10, 4, 4, "all");
        config.weight = 10;
        return config;
    }
}
