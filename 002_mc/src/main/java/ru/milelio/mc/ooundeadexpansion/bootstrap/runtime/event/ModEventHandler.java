package ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.event;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.milelio.mc.ooundeadexpansion.bootstrap.runtime.ModRuntime;

/**
 * Registered as an instance by OOUEMod, so every handler is an instance method that delegates to
 * the runtime's services.
 */
public class ModEventHandler {
    private final ModRuntime runtime;

    public ModEventHandler(ModRuntime runtime) {
        this.runtime = runtime;
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        // Join handling returns before the service while field_70170_p.field_72995_K is set.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // The service runs the mount rule first and stops there when it cancels the event, so a
        // cancelled chicken gets no avoidance, targeting or squid behaviour.
        runtime.getEntityJoinWorldService().handle(event);
    }

    @SubscribeEvent
    public void onLivingKnockBack(LivingKnockBackEvent event) {
        // Same early return as the join handler. The update and damage services check the side
        // themselves.
        if (event.getEntity().field_70170_p.field_72995_K) {
            return;
        }

        runtime.getLivingKnockbackService().handle(event);
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        // Horse grass suppression runs before target cleanup on every living update.
        runtime.getLivingUpdateService().handle(event);
    }

    /**
     * HIGH priority makes this run before NORMAL-priority subscribers to LivingDamageEvent on the
     * same bus.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingDamage(LivingDamageEvent event) {
        runtime.getLivingDamageInfectionService().handle(event);
    }

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // ConfigChangedEvent is posted for every mod's config screen, so only this mod's id
        // triggers a sync.
        if (event.getModID().equals("ooundeadexpansion")) {
            // Copies the values edited in the GUI back into the static fields of config.ModConfig,
            // then rebuilds the snapshot the services read, so the edit applies at once.
            ConfigManager.sync("ooundeadexpansion", Config.Type.INSTANCE);
            runtime.getConfigLoader().reload();
        }
    }
}
