// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAITasks (ticks its tasks each call: by priority and mutex bits).
package net.minecraft.entity.ai;

import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks {
    public final Set<EntityAITaskEntry> field_75782_a = new LinkedHashSet<>();

    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    public void func_85156_a(EntityAIBase task) {
        field_75782_a.removeIf(entry -> {
            if (entry.field_75733_a != task) {
                return false;
            }
            if (entry.field_188524_c) {
                entry.field_188524_c = false;
                task.func_75251_c();
            }
            return true;
        });
    }

    /**
     * Re-evaluates every entry each call; Minecraft does so every third tick and otherwise only
     * checks whether running tasks may continue.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry entry : field_75782_a.toArray(new EntityAITaskEntry[0])) {
            if (!field_75782_a.contains(entry)) {
                continue;
            }
            if (entry.field_188524_c) {
                if (!canUse(entry) || !entry.field_75733_a.func_75253_b()) {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                }
            } else if (canUse(entry) && entry.field_75733_a.func_75250_a()) {
                for (EntityAITaskEntry other : field_75782_a) {
                    // Minecraft does not stop overlapping lower-priority tasks here; they end at
                    // their own next usability check.
                    if (other.field_188524_c && other.field_75731_b > entry.field_75731_b && overlaps(entry, other)) {
                        other.field_188524_c = false;
                        other.field_75733_a.func_75251_c();
                    }
                }
                entry.field_188524_c = true;
                entry.field_75733_a.func_75249_e();
            }
        }
        for (EntityAITaskEntry entry : field_75782_a.toArray(new EntityAITaskEntry[0])) {
            if (entry.field_188524_c) {
                entry.field_75733_a.func_75246_d();
            }
        }
    }

    private boolean canUse(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : field_75782_a) {
            if (other != entry && other.field_188524_c && overlaps(entry, other)
                    && (entry.field_75731_b >= other.field_75731_b || !other.field_75733_a.func_75252_g())) {
                return false;
            }
        }
        return true;
    }

    private static boolean overlaps(EntityAITaskEntry a, EntityAITaskEntry b) {
        return (a.field_75733_a.func_75247_h() & b.field_75733_a.func_75247_h()) != 0;
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean field_188524_c;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
