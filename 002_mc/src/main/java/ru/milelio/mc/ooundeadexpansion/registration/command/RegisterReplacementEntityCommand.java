/*
 * Builds a Forge EntityEntry from a class, resource location, numeric id, name and tracking
 * settings, optionally with a spawn egg, and registers it in ForgeRegistries.ENTITIES when
 * executed. Callers choose egg or no egg by which public constructor they use; both delegate to
 * one private constructor that records the choice in hasEgg. ValidateReplacementEntityCommand can
 * be run afterwards to check that the id now resolves to this class.
 */
package ru.milelio.mc.ooundeadexpansion.registration.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;

public final class RegisterReplacementEntityCommand<T extends Entity> implements ICommand {

    private final ResourceLocation id;
    private final int numericId;
    private final String name;
    private final Class<T> entityClass;
    private final int trackingRange;
    private final int updateFrequency;
    private final boolean sendsVelocityUpdates;
    /**
     * False only through the constructor without egg colours; eggPrimary and eggSecondary are then
     * 0 and never read.
     */
    private final boolean hasEgg;
    private final int eggPrimary;
    private final int eggSecondary;

    public RegisterReplacementEntityCommand(ResourceLocation id,
                                            int numericId,
                                            String name,
                                            Class<T> entityClass,
                                            int trackingRange,
                                            int updateFrequency,
                                            boolean sendsVelocityUpdates) {
        this(id, numericId, name, entityClass, trackingRange, updateFrequency, sendsVelocityUpdates,
                false, 0, 0);
    }

    public RegisterReplacementEntityCommand(ResourceLocation id,
                                            int numericId,
                                            String name,
                                            Class<T> entityClass,
                                            int trackingRange,
                                            int updateFrequency,
                                            boolean sendsVelocityUpdates,
                                            int eggPrimary,
                                            int eggSecondary) {
        // Passing colours here always sets hasEgg to true, even when both colours are 0.
        this(id, numericId, name, entityClass, trackingRange, updateFrequency, sendsVelocityUpdates,
                true, eggPrimary, eggSecondary);
    }

    private RegisterReplacementEntityCommand(ResourceLocation id,
                                             int numericId,
                                             String name,
                                             Class<T> entityClass,
                                             int trackingRange,
                                             int updateFrequency,
                                             boolean sendsVelocityUpdates,
                                             boolean hasEgg,
                                             int eggPrimary,
                                             int eggSecondary) {
        this.id = id;
        this.numericId = numericId;
        this.name = name;
        this.entityClass = entityClass;
        this.trackingRange = trackingRange;
        this.updateFrequency = updateFrequency;
        this.sendsVelocityUpdates = sendsVelocityUpdates;
        this.hasEgg = hasEgg;
        this.eggPrimary = eggPrimary;
        this.eggSecondary = eggSecondary;
    }

    @Override
    public void execute() {
        // The builder is created with the same type parameter T as entityClass; the resource
        // location and numeric id go in one id call, and the tracker values are passed exactly as
        // given to the constructor.
        EntityEntryBuilder<T> builder = EntityEntryBuilder.<T>create()
                .entity(entityClass)
                .id(id, numericId)
                .name(name)
                .tracker(trackingRange, updateFrequency, sendsVelocityUpdates);
        // The return value of egg is ignored, which relies on the call changing this builder in
        // place before build reads it.
        if (hasEgg) {
            builder.egg(eggPrimary, eggSecondary);
        }
        EntityEntry entry = builder.build();
        // Registration happens on each execute, so running the same command twice registers the
        // same id a second time.
        ForgeRegistries.ENTITIES.register(entry);
    }
}
