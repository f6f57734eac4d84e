package ru.milelio.mc.ooundeadexpansion.runtime.event;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.runtime.RuntimeBootstrap;

@Mod.EventBusSubscriber(modid = "ooundeadexpansion")
public class ModEventHandler {
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        // Join handling returns before any command while field_70170_p.field_72995_K is set.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // The mount rule runs first because it may cancel the event. The check below then keeps a
        // cancelled chicken from getting avoidance, targeting or squid behaviour.
        IOC.resolve(
                ICommand.class,
                RuntimeBootstrap.HANDLE_ON_ENTITY_JOIN_WORLD_MOUNT_RULE,
                event).execute();
        if (event.isCanceled()) {
            return;
        }

        IOC.resolve(
                ICommand.class,
                RuntimeBootstrap.HANDLE_ON_ENTITY_JOIN_WORLD_ANIMAL_AVOIDANCE,
                event).execute();

        IOC.resolve(
                ICommand.class,
                RuntimeBootstrap.HANDLE_ON_ENTITY_JOIN_WORLD_TARGETING,
                event).execute();

        IOC.resolve(
                ICommand.class,
                RuntimeBootstrap.HANDLE_ON_ENTITY_JOIN_WORLD_GLOW_SQUID_COMBAT,
                event).execute();
    }

    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        // Same early return as the join handler. The update and damage handlers have no such
        // check, so they run for every event they receive.
        if (event.getEntity().field_70170_p.field_72995_K) {
            return;
        }

        IOC.resolve(ICommand.class, RuntimeBootstrap.HANDLE_LIVING_KNOCKBACK, event).execute();
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        // Horse grass suppression runs before target cleanup on every living update. This key is
        // not one of RuntimeBootstrap's constants.
        IOC.resolve(
                ICommand.class,
                "suppress-horse-grass-eating",
                event).execute();
        IOC.resolve(
                ICommand.class,
                RuntimeBootstrap.HANDLE_ON_LIVING_UPDATE_TARGET_CLEANUP,
                event).execute();
    }

    /**
     * HIGH priority makes this run before NORMAL-priority subscribers to LivingDamageEvent on the
     * same bus.
     */
    @SubscribeEvent(priority= EventPriority.HIGH)
    public static void onLivingDamage(LivingDamageEvent event) {
        IOC.resolve(ICommand.class, "handle-living-damage-infection", event).execute();
    }
}
