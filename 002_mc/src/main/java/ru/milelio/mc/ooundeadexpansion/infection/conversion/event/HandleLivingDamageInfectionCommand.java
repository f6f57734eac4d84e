/*
 * Decides on the server whether a lethal hit from a zombie turns the victim into a zombie form
 * instead of killing it. A villager hit by a living IZombieAnimal goes to the villager command
 * first, and if that command cancels the event, handling stops. Otherwise the victim needs a
 * registered factory, and the attacker must count as a zombie, not be blacklisted and pass the
 * difficulty roll. The event is then cancelled and InfectionHandler swaps the entity.
 */
package ru.milelio.mc.ooundeadexpansion.infection.conversion.event;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.infection.conversion.InfectionHandler;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.IZombieAnimal;

public final class HandleLivingDamageInfectionCommand implements ICommand {
  private final LivingDamageEvent event;

  /**
   * Accepts exactly one LivingDamageEvent; any other argument list throws.
   */
  public HandleLivingDamageInfectionCommand(Object... args) {
    if (args.length == 1 && args[0] instanceof LivingDamageEvent) {
      this.event = (LivingDamageEvent) args[0];
      return;
    }
    throw new IllegalArgumentException("HandleLivingDamageInfectionCommand expects living damage event");
  }

  @Override
  public void execute() {
    // Client-side events are ignored, because removing and spawning entities is done on the
    // server.
    if (event.getEntity().field_70170_p.field_72995_K) return;

    EntityLivingBase victim = event.getEntityLiving();
    Entity attacker = event.getSource().func_76346_g();

    // Проверяем, убьёт ли моба этот урон
    if (victim.func_110143_aJ() - event.getAmount() > 0) return;

    // Специальный кейс для жителей
    if (victim instanceof EntityVillager && attacker instanceof IZombieAnimal && attacker instanceof EntityLiving) {
      IOC.resolve(ICommand.class, "convert-villager-to-zombie", event, victim, attacker).execute();
      
      // The villager command cancels only when it converts. A failed roll falls through to the
      // generic checks below, which may roll a second time.
      if (event.isCanceled()) return;
    }

    Function<World, EntityLiving> factory = InfectionRegistry.getFactory(victim);
    if (factory == null) return;

    DamageSource source = event.getSource();
    if (!InfectionRules.isZombie(attacker)) return;
    if (IOC.resolve(Boolean.class, "is-zombie-blacklisted", attacker)) return;

    // The roll comes last, so the random draw happens only when every other condition has passed.
    if (!IOC.resolve(Boolean.class, "should-convert-by-difficulty", event.getEntity().field_70170_p)) return;

    // Cancelling stops the lethal damage from applying before convert removes the victim.
    event.setCanceled(true);
    InfectionHandler.convert(victim, factory, source.func_76346_g());
  }
}
