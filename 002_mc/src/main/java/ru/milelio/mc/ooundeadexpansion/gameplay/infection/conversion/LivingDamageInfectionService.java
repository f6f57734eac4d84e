/*
 * Entry point for damage events: decides whether a killing blow from a zombie turns the victim
 * into its infected form and, if it does, cancels the event and hands off the conversion.
 * Villagers hit by an InfectionResult entity go first to VillagerConversionService. Every other
 * case must pass the registry, the classifier, the blacklist and the difficulty roll before
 * InfectionService.convert runs.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRule;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.ZombieClassifier;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.InfectionResult;

public final class LivingDamageInfectionService {
    private final ZombieBlacklist zombieBlacklist;
    private final DifficultyConversionPolicy difficultyPolicy;
    private final VillagerConversionService villagerConversionService;
    private final InfectionRegistry registry;
    private final InfectionService infectionService;
    private final ZombieClassifier zombieClassifier;

    public LivingDamageInfectionService(ZombieBlacklist zombieBlacklist,
            DifficultyConversionPolicy difficultyPolicy,
            VillagerConversionService villagerConversionService,
            InfectionRegistry registry,
            InfectionService infectionService,
            ZombieClassifier zombieClassifier) {
        this.zombieBlacklist = zombieBlacklist;
        this.difficultyPolicy = difficultyPolicy;
        this.villagerConversionService = villagerConversionService;
        this.registry = registry;
        this.infectionService = infectionService;
        this.zombieClassifier = zombieClassifier;
    }

    public void handle(LivingDamageEvent event) {
        // Returns early when the world's field_72995_K flag is set, and when the hit leaves
        // func_110143_aJ() above zero. For example, 5 minus 3 leaves 2 and returns, while 5 minus
        // 5 leaves 0 and continues.
        if (event.getEntity().field_70170_p.field_72995_K
                || event.getEntityLiving().func_110143_aJ() - event.getAmount() > 0.0F) {
            return;
        }

        EntityLivingBase victim = event.getEntityLiving();
        Entity attacker = event.getSource().func_76346_g();

        // A plain EntityZombie attacker does not take this branch unless it also implements
        // InfectionResult.
        if (victim instanceof EntityVillager && attacker instanceof InfectionResult && attacker instanceof EntityLiving) {
            this.villagerConversionService.convert(event, (EntityVillager) victim, (EntityLiving) attacker);
            // The villager service cancels the event only when it converted; otherwise the
            // villager falls through to the registry rules below.
            if (event.isCanceled()) {
                return;
            }
        }

        InfectionRule rule = this.registry.find(victim).orElse(null);
        // Because of short-circuit order, the difficulty roll, which may draw a random number,
        // happens only after every other check passes. A null attacker fails isZombie.
        if (rule == null
                || !this.zombieClassifier.isZombie(attacker)
                || this.zombieBlacklist.contains(attacker)
                || !this.difficultyPolicy.shouldConvert(event.getEntity().field_70170_p)) {
            return;
        }

        // Cancelled so that the lethal damage is not applied to the victim being replaced.
        event.setCanceled(true);
        this.infectionService.convert(victim, rule, event.getSource().func_76346_g());
    }
}
