/*
 * Captures an entity, a priority and an AI task from untyped arguments, and on execute hands the
 * priority and the task to func_75776_a on the entity's field_70714_bg.
 */
package ru.milelio.mc.ooundeadexpansion.entity.ai.command;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;

import ru.milelio.mc.ooundeadexpansion.core.command.ICommand;

public final class AddEntityAITaskCommand implements ICommand {

    private final EntityLiving entity;
    private final int priority;
    private final EntityAIBase task;

    public AddEntityAITaskCommand(Object... args) {
        // Validation happens at construction, so bad arguments fail when the command is built
        // rather than when it runs. A priority of 3L fails the Integer check, while a plain int
        // literal autoboxes and passes.
        if (args.length != 3 || !(args[0] instanceof EntityLiving) || !(args[1] instanceof Integer) || !(args[2] instanceof EntityAIBase)) {
            throw new IllegalArgumentException("AddEntityAITaskCommand expects entity, priority, task");
        }
        entity = (EntityLiving) args[0];
        priority = (Integer) args[1];
        task = (EntityAIBase) args[2];
    }

    @Override
    public void execute() {
        entity.field_70714_bg.func_75776_a(priority, task);
    }
}
