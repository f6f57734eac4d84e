/*
 * Fills the avoidance rule registry with farm animals, horses, polar bears and wolves that flee
 * zombies, plus a dolphin class and a panda class taken from two optional mod integrations. Each
 * rule records the class, flee speed, task priority and avoid distance, and is tagged INSTANCE_OF.
 * AvoidanceService reads the rules only when injectTasks runs, so registerAll has to come first.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;

import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceMatchType;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceRule;
import ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.rule.AvoidanceRuleRegistry;
import ru.milelio.mc.ooundeadexpansion.integration.ModIntegrations;

public final class AvoidanceRuleRegistrationService {
    private final AvoidanceRuleRegistry registry;
    private final ModIntegrations integrations;

    public AvoidanceRuleRegistrationService(AvoidanceRuleRegistry registry, ModIntegrations integrations) {
        this.registry = registry;
        this.integrations = integrations;
    }

    public void registerAll() {
        // The arguments are speed, priority and distance. A cow flees at 2.0, the fastest listed,
        // while the wolf gets priority 6, the largest number here, and the widest radius at 24.
        this.register(EntityCow.class, 2.0D, 1, 8.0F);
        this.register(EntityChicken.class, 1.4D, 1, 8.0F);
        this.register(EntityPig.class, 1.25D, 1, 8.0F);
        this.register(EntitySheep.class, 1.25D, 1, 8.0F);
        this.register(EntityHorse.class, 1.2D, 1, 8.0F);
        this.register(EntityDonkey.class, 1.2D, 1, 8.0F);
        this.register(EntityMule.class, 1.2D, 1, 8.0F);
        this.register(EntityPolarBear.class, 1.1D, 3, 8.0F);
        this.register(EntityWolf.class, 1.5D, 6, 24.0F);
        this.registerOptional(this.integrations.getOceanicExpanse().getEntities().getDolphinClass(), 1.2D, 4, 8.0F);
        this.registerOptional(this.integrations.getFutureMc().getPandas().getPandaClass(), 1.0D, 4, 8.0F);
    }

    private void registerOptional(Class<?> entityClass, double speed, int priority, float distance) {
        // A null class, or one that does not extend EntityCreature, is skipped without error, so
        // the optional dolphin and panda rules just don't appear.
        if (entityClass != null && EntityCreature.class.isAssignableFrom(entityClass)) {
            this.register(entityClass.asSubclass(EntityCreature.class), speed, priority, distance);
        }
    }

    private void register(Class<? extends EntityCreature> entityClass, double speed, int priority, float distance) {
        this.registry.put(new AvoidanceRule(entityClass, speed, priority, distance, AvoidanceMatchType.INSTANCE_OF));
    }
}
