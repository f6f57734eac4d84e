/*
 * Adapts a victim class and three functions into an InfectionRule, so a rule can be assembled from
 * lambdas without writing a dedicated class. Each interface method forwards its arguments
 * unchanged to one stored value and returns that value's result, adding no logic of its own.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection;

import java.util.function.Function;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public final class ConfiguredInfectionRule implements InfectionRule {
    private final Class<? extends EntityLivingBase> victimClass;
    private final Function<World, EntityLiving> factory;
    private final InfectionLifecycleHook beforeRemoval;
    private final InfectionStateTransfer stateTransfer;

    public ConfiguredInfectionRule(Class<? extends EntityLivingBase> victimClass,
            Function<World, EntityLiving> factory,
            InfectionLifecycleHook beforeRemoval,
            InfectionStateTransfer stateTransfer) {
        this.victimClass = victimClass;
        this.factory = factory;
        this.beforeRemoval = beforeRemoval;
        this.stateTransfer = stateTransfer;
    }

    @Override public Class<? extends EntityLivingBase> getVictimClass() { return victimClass; }
    /**
     * isAssignableFrom makes the rule accept the victim class and every subclass of it; when
     * several rules accept, InfectionRegistry chooses the one whose class is nearest.
     */
    @Override public boolean matches(Class<?> actualClass) { return victimClass.isAssignableFrom(actualClass); }
    @Override public EntityLiving createResult(World world) { return factory.apply(world); }
    @Override public void beforeSourceRemoval(EntityLivingBase source, EntityLiving target) { beforeRemoval.apply(source, target); }
    @Override public void transferState(EntityLivingBase source, EntityLiving target) { stateTransfer.transfer(source, target); }
}
