// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityAINearestAttackableTarget.
package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> field_75307_b;
    private final int targetChance;
    @Nullable
    protected final Predicate<? super T> field_82643_g;
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, boolean checkSight) {
        this(creature, targetClass, 10, checkSight, false, null);
    }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, int chance, boolean checkSight,
            boolean onlyNearby, @Nullable Predicate<? super T> selector) {
        super(creature, checkSight, onlyNearby);
        this.field_75307_b = targetClass;
        this.targetChance = chance;
        this.field_82643_g = selector;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (targetChance > 0 && field_75299_d.func_70681_au().nextInt(targetChance) != 0) {
            return false;
        }
        double range = func_111175_f();
        Predicate<T> filter = e -> e != null && (field_82643_g == null || field_82643_g.apply(e)) && func_75296_a(e, false);
        field_75309_a = null;
        double best = Double.MAX_VALUE;
        // Players are searched like any class; Minecraft finds players by a range shrunk for
        // sneaking, invisibility or a matching mob head.
        for (T candidate : field_75299_d.field_70170_p.func_175647_a(field_75307_b,
                field_75299_d.func_174813_aQ().func_72314_b(range, 4.0D, range), filter)) {
            double d = field_75299_d.func_70068_e(candidate);
            if (d < best) {
                best = d;
                field_75309_a = candidate;
            }
        }
        return field_75309_a != null;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        target = field_75309_a;
    }
}
