/*
 * Reports whether an entity's registry id matches an entry in the configured zombie blacklist,
 * using exact string equality. An entity with no registry key is never blacklisted.
 */
package ru.milelio.mc.ooundeadexpansion.infection.conversion.strategy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.config.ModConfig;
import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class IsZombieBlacklistedStrategy implements IStrategy {
  @Override
  public Object execute(Object... args) {
    // Exactly one Entity argument is required; anything else throws.
    if (args.length != 1 || !(args[0] instanceof Entity))
      throw new IllegalArgumentException("IsZombieBlacklistedStrategy expects entity");
    
    Entity entity = (Entity) args[0];
    ResourceLocation key = EntityList.func_191301_a(entity);
    
    if (key == null) return false;
    // The id is the full namespace:path string, so a blacklist entry must include the namespace to
    // match.
    String id = key.toString();
    for (String blacklisted : ModConfig.zombieBlacklist)
      if (id.equals(blacklisted)) return true;
    
    return false;
  }
}
