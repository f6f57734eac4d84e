/*
 * Walks the zombie catalog once and registers a reinforcement profile for each definition that
 * declares a spawn policy. The definition's own factory is wrapped as a ReinforcementFactory.
 * Calling registerAll twice throws, because the registry rejects duplicate classes.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

import ru.milelio.mc.ooundeadexpansion.creature.registration.EntityCatalog;
import ru.milelio.mc.ooundeadexpansion.creature.registration.ZombieEntityDefinition;

/**
 * Populates {@link ReinforcementRegistry} from the zombie catalog.
 * Registers reinforcement profiles for definitions that provide
 * {@link ZombieEntityDefinition#getReinforcementSpawnPolicy()}; others are skipped.
 */
public final class ReinforcementRegistrationService
{
    private final EntityCatalog catalog;
    private final ReinforcementRegistry registry;

    public ReinforcementRegistrationService(EntityCatalog catalog, ReinforcementRegistry registry)
    {
        this.catalog = catalog;
        this.registry = registry;
    }

    public void registerAll()
    {
        for (ZombieEntityDefinition<?> definition : catalog.getDefinitions())
        {
            // A definition without a spawn policy gets no profile and so no custom reinforcement.
            if (definition.getReinforcementSpawnPolicy().isPresent())
            {
                register(definition);
            }
        }
    }

    private <T extends Entity> void register(ZombieEntityDefinition<T> definition)
    {
        // Throws ClassCastException if the definition's class is not an EntityLiving subclass.
        Class<? extends EntityLiving> entityClass =
                definition.getEntityClass().asSubclass(EntityLiving.class);
        // The cast is checked when the factory runs, not at registration time.
        ReinforcementFactory factory =
                world -> (EntityLiving) definition.getFactory().apply(world);
        // The registry throws for a class that is already registered.
        registry.register(entityClass, new ReinforcementProfile(
                factory,
                definition.getReinforcementSpawnPolicy().get()));
    }
}
