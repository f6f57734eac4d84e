/*
 * Supplies the state transfers used by infection rules. A common one handles name, child status
 * and tameable data, and type-specific ones handle llamas, horses and pandas. Each checks the
 * runtime types of source and target and does nothing when they do not fit, so a transfer can be
 * chained with andThen onto rules where it does not apply. The common transfer reaches
 * CommonStateTransferPolicy through the private EntitySource and EntityTarget adapters.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityMule;

import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.IZombieHorseAccessor;
import ru.milelio.mc.ooundeadexpansion.creature.variant.llama.EntityZombieLlama;
import ru.milelio.mc.ooundeadexpansion.creature.variant.panda.EntityZombiePanda;
import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionStateTransfer;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityAquaticZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieTameable;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.PandaEntityAdapter;

public final class InfectionStateTransfers {
    /**
     * One stateless policy instance, shared by every call to the common transfer.
     */
    private static final CommonStateTransferPolicy COMMON_POLICY = new CommonStateTransferPolicy();

    public static final InfectionStateTransfer COMMON = InfectionStateTransfers::transferCommon;
    public static final InfectionStateTransfer LLAMA = InfectionStateTransfers::transferLlama;
    public static final InfectionStateTransfer HORSE = InfectionStateTransfers::transferHorse;

    private InfectionStateTransfers() {}

    /**
     * Name and child status are written first, and copyFromOriginal runs after them for
     * EntityZombieTameable targets, so it sees the policy's writes.
     */
    private static void transferCommon(EntityLivingBase source, EntityLiving target) {
        COMMON_POLICY.transfer(new EntitySource(source), new EntityTarget(target));
        if (target instanceof EntityZombieTameable) {
            ((EntityZombieTameable) target).copyFromOriginal(source);
        }
    }

    /**
     * Both types must match; a llama source converted into any other target class gets nothing
     * from this transfer.
     */
    private static void transferLlama(EntityLivingBase source, EntityLiving target) {
        if (source instanceof EntityLlama && target instanceof EntityZombieLlama) {
            ((EntityZombieLlama) target).setVariant(((EntityLlama) source).func_190719_dM());
        }
    }

    /**
     * Built per adapter because the gene lookup goes through PandaEntityAdapter. getGene is asked
     * twice for the same source, with true and then false, and the two results go to setGeneNames
     * in that order. Only the target's type is checked, not the source's.
     */
    public static InfectionStateTransfer panda(PandaEntityAdapter pandas) {
        return (source, target) -> {
            if (target instanceof EntityZombiePanda) {
                ((EntityZombiePanda) target).setGeneNames(pandas.getGene(source, true), pandas.getGene(source, false));
            }
        };
    }

    /**
     * Writes only to IZombieHorseAccessor targets. The variant is copied only from EntityHorse
     * sources, but the type is always written: an EntityDonkey stores 1, an EntityMule stores 2,
     * and anything else, including an EntityHorse, stores 0. Tame data is copied from any
     * AbstractHorse.
     */
    private static void transferHorse(EntityLivingBase source, EntityLiving target) {
        if (target instanceof IZombieHorseAccessor) {
            IZombieHorseAccessor horse = (IZombieHorseAccessor) target;
            if (source instanceof EntityHorse) {
                horse.setStoredVariant(((EntityHorse) source).func_110202_bQ());
            }
            int type = 0;
            if (source instanceof EntityDonkey) {
                type = 1;
            } else if (source instanceof EntityMule) {
                type = 2;
            }
            horse.setStoredHorseType(type);
            if (source instanceof AbstractHorse) {
                AbstractHorse original = (AbstractHorse) source;
                horse.copyHorseTameData(original.func_110248_bS(), original.func_184780_dh());
            }
        }
    }

    /**
     * Read-only view of the victim for the policy; each method forwards to one getter on the
     * wrapped entity.
     */
    private static final class EntitySource implements CommonStateTransferPolicy.Source {
        private final EntityLivingBase source;

        private EntitySource(EntityLivingBase source) {
            this.source = source;
        }

        @Override public boolean hasCustomName() { return this.source.func_145818_k_(); }
        @Override public String getCustomName() { return this.source.func_95999_t(); }
        @Override public boolean isNameAlwaysRendered() { return this.source.func_174833_aM(); }
        @Override public boolean isChild() { return this.source.func_70631_g_(); }
    }

    private static final class EntityTarget implements CommonStateTransferPolicy.Target {
        private final EntityLiving target;

        private EntityTarget(EntityLiving target) {
            this.target = target;
        }

        @Override
        public void setCustomName(String name, boolean renderAlways) {
            this.target.func_96094_a(name);
            this.target.func_174805_g(renderAlways);
        }

        /**
         * The three checks are independent, so a target that is several of these types gets every
         * matching setter. A target that is none of them keeps its state, and the child flag is
         * dropped.
         */
        @Override
        public void setChild(boolean child) {
            if (this.target instanceof EntityZombie) {
                ((EntityZombie) this.target).func_82227_f(child);
            }
            if (this.target instanceof EntityAgeable) {
                ((EntityAgeable) this.target).func_70873_a(child ? -24000 : 0);
            }
            if (this.target instanceof EntityAquaticZombie) {
                ((EntityAquaticZombie) this.target).setChild(child);
            }
        }
    }
}
