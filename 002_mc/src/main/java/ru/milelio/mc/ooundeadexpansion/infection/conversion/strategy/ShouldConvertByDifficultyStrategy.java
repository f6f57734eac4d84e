/*
 * Rolls whether a conversion happens for the world's current difficulty. It always does on hard,
 * half the time on normal, and never on any other setting.
 */
package ru.milelio.mc.ooundeadexpansion.infection.conversion.strategy;

import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.core.strategy.IStrategy;

public final class ShouldConvertByDifficultyStrategy implements IStrategy {
  @Override
  public Object execute(Object... args) {
    if (args.length != 1 || !(args[0] instanceof World))
      throw new IllegalArgumentException("ShouldConvertByDifficultyStrategy expects world");
    
    World world = (World) args[0];
    switch (world.func_175659_aa()) {
      case HARD:
        return true;
      case NORMAL:
        // nextFloat returns a value in [0, 1), so values below 0.5 cover half that range.
        return world.field_73012_v.nextFloat() < 0.5F;
      default:
        return false;
    }
  }
}
