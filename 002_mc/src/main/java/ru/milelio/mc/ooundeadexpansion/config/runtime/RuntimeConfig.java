/*
 * Single read-only snapshot of the runtime settings: effect lists, per-mob stats and spawn
 * settings, two id sets, and the per-mob settings objects. The constructor is package-private, so
 * instances can only be assembled inside this package. Every getter returns the stored reference
 * directly, so the lists, maps and sets are shared with whoever built the snapshot. Per-mob
 * lookups go through getRequired, which turns a missing MobType into an IllegalArgumentException
 * instead of returning null.
 */
package ru.milelio.mc.ooundeadexpansion.config.runtime;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public final class RuntimeConfig {
    private final List<EffectSpec> pigDeathCloudEffects;
    private final List<WeightedEffectSpec> ocelotSpawnEffects;
    private final List<EffectSpec> llamaSpitEffects;
    private final List<EffectSpec> polarBearAttackEffects;
    private final List<AmplifiedEffectSpec> polarBearLowHealthEffects;
    /**
     * Both maps are keyed by MobType. getMobStats and getSpawnSettings throw for absent keys, so
     * the builder must fill in every mob type that callers will query.
     */
    private final Map<MobType, MobStats> statsByMob;
    private final Map<MobType, SpawnSettings> spawnByMob;
    private final Set<ResourceLocation> zombieBlacklist;
    private final Set<ResourceLocation> dolphinGraceTargets;

    private final PigRuntimeSettings pig;
    private final OcelotRuntimeSettings ocelot;
    private final LlamaRuntimeSettings llama;
    private final DolphinRuntimeSettings dolphin;
    /**
     * Glow squid spawn height is held directly here as a HeightRange rather than inside a settings
     * object of its own.
     */
    private final HeightRange glowSquidSpawnHeight;
    private final PolarBearRuntimeSettings polarBear;
    private final WolfRuntimeSettings wolf;
    private final SheepRuntimeSettings sheep;

    /**
     * Takes every part positionally. Three parameters share the type List<EffectSpec>, so swapping
     * the pig, llama and polar bear attack effects would still compile and go unnoticed.
     */
    RuntimeConfig(List<EffectSpec> pigDeathCloudEffects,
                  List<WeightedEffectSpec> ocelotSpawnEffects,
                  List<EffectSpec> llamaSpitEffects,
                  List<EffectSpec> polarBearAttackEffects,
                  List<AmplifiedEffectSpec> polarBearLowHealthEffects,
                  Map<MobType, MobStats> statsByMob,
                  Map<MobType, SpawnSettings> spawnByMob,
                  Set<ResourceLocation> zombieBlacklist,
                  Set<ResourceLocation> dolphinGraceTargets,
                  PigRuntimeSettings pig,
                  OcelotRuntimeSettings ocelot,
                  LlamaRuntimeSettings llama,
                  DolphinRuntimeSettings dolphin,
                  HeightRange glowSquidSpawnHeight,
                  PolarBearRuntimeSettings polarBear,
                  WolfRuntimeSettings wolf,
                  SheepRuntimeSettings sheep) {
        this.pigDeathCloudEffects = pigDeathCloudEffects;
        this.ocelotSpawnEffects = ocelotSpawnEffects;
        this.llamaSpitEffects = llamaSpitEffects;
        this.polarBearAttackEffects = polarBearAttackEffects;
        this.polarBearLowHealthEffects = polarBearLowHealthEffects;
        this.statsByMob = statsByMob;
        this.spawnByMob = spawnByMob;
        this.zombieBlacklist = zombieBlacklist;
        this.dolphinGraceTargets = dolphinGraceTargets;
        this.pig = pig;
        this.ocelot = ocelot;
        this.llama = llama;
        this.dolphin = dolphin;
        this.glowSquidSpawnHeight = glowSquidSpawnHeight;
        this.polarBear = polarBear;
        this.wolf = wolf;
        this.sheep = sheep;
    }

    public List<EffectSpec> getPigDeathCloudEffects() { return pigDeathCloudEffects; }
    public List<WeightedEffectSpec> getOcelotSpawnEffects() { return ocelotSpawnEffects; }
    public List<EffectSpec> getLlamaSpitEffects() { return llamaSpitEffects; }
    public List<EffectSpec> getPolarBearAttackEffects() { return polarBearAttackEffects; }
    public List<AmplifiedEffectSpec> getPolarBearLowHealthEffects() { return polarBearLowHealthEffects; }
    public MobStats getMobStats(MobType mobType) { return getRequired(statsByMob, mobType); }
    public SpawnSettings getSpawnSettings(MobType mobType) { return getRequired(spawnByMob, mobType); }
    public Set<ResourceLocation> getZombieBlacklist() { return zombieBlacklist; }
    public Set<ResourceLocation> getDolphinGraceTargets() { return dolphinGraceTargets; }
    public PigRuntimeSettings getPig() { return pig; }
    public OcelotRuntimeSettings getOcelot() { return ocelot; }
    public LlamaRuntimeSettings getLlama() { return llama; }
    public DolphinRuntimeSettings getDolphin() { return dolphin; }
    public HeightRange getGlowSquidSpawnHeight() { return glowSquidSpawnHeight; }
    public PolarBearRuntimeSettings getPolarBear() { return polarBear; }
    public WolfRuntimeSettings getWolf() { return wolf; }
    public SheepRuntimeSettings getSheep() { return sheep; }

    /**
     * Uses get followed by a null check, so a key mapped to null is treated the same as a missing
     * key. For example, an empty map queried with ZOMBIE_COW throws "No runtime configuration for
     * ZOMBIE_COW".
     */
    private static <T> T getRequired(Map<MobType, T> values, MobType mobType) {
        T value = values.get(mobType);
        if (value == null) {
            throw new IllegalArgumentException("No runtime configuration for " + mobType);
        }
        return value;
    }
}
