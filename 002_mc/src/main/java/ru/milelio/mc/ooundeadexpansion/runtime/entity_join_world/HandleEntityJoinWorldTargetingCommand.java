package ru.milelio.mc.ooundeadexpansion.runtime.entity_join_world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;
import ru.milelio.mc.ooundeadexpansion.core.ioc.IOC;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.identity.IZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetTaskHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.task.EntityAIZombieHurtByTarget;

/**
 * Gives ordinary zombies a hurt-by-target task and targets for infectable entities.
 */
public final class HandleEntityJoinWorldTargetingCommand implements ICommand {
    private final EntityJoinWorldEvent event;

    public HandleEntityJoinWorldTargetingCommand(Object... args) {
        if (args.length != 1 || !(args[0] instanceof EntityJoinWorldEvent)) {
            throw new IllegalArgumentException("HandleEntityJoinWorldTargetingCommand expects entity join world event");
        }

        this.event = (EntityJoinWorldEvent) args[0];
    }

    @Override
    public void execute() {
        Entity entity = this.event.getEntity();
        // Zombie animals, pig zombies and blacklisted zombies are skipped. The blacklist lookup
        // comes last, so it only runs for entities that passed the cheaper type checks.
        if (!(entity instanceof EntityZombie)
                || entity instanceof IZombieAnimal
                || entity instanceof EntityPigZombie
                || IOC.resolve(Boolean.class, "is-zombie-blacklisted", entity)) {
            return;
        }

        EntityZombie zombie = (EntityZombie) entity;
        // The hurt-by-target task is added with 0 as the first argument, ahead of the
        // infectable-target tasks added next.
        zombie.field_70715_bh.func_75776_a(
                0,
                new EntityAIZombieHurtByTarget(zombie));
        // The EntityCreature cast holds because EntityZombie extends EntityCreature.
        TargetTaskHelper.addInfectableTargets(
                (EntityCreature) entity,
                InfectionRegistry.targetClasses(),
                InfectionRules::isInfectionResult);
    }
}
