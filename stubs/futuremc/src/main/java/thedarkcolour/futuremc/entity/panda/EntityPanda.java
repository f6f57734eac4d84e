// Stand-in for the optional mod "futuremc" (plain, written from 002_mc's reflective callers): EntityPanda, a panda with a main and a hidden gene, random at birth and kept in its saved data.
package thedarkcolour.futuremc.entity.panda;

import java.util.Locale;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityPanda extends EntityAnimal {
    private PandaType mainGene;
    private PandaType hiddenGene;

    public EntityPanda(World world) {
        super(world);
        setGenes(PandaType.pickRandomType(field_70146_Z), PandaType.pickRandomType(field_70146_Z));
    }

    public PandaType getMainGene() {
        return mainGene;
    }

    public PandaType getHiddenGene() {
        return hiddenGene;
    }

    public void setGenes(PandaType main, PandaType hidden) {
        this.mainGene = main;
        this.hiddenGene = hidden;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74778_a("MainGene", mainGene.getName());
        compound.func_74778_a("HiddenGene", hiddenGene.getName());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        PandaType main = PandaType.byName(compound.func_74779_i("MainGene"));
        PandaType hidden = PandaType.byName(compound.func_74779_i("HiddenGene"));
        if (main != null && hidden != null) {
            setGenes(main, hidden);
        }
    }

    public enum PandaType {
        NORMAL, LAZY, WORRIED, PLAYFUL, BROWN, WEAK, AGGRESSIVE;

        public static PandaType pickRandomType(Random random) {
            return values()[random.nextInt(values().length)];
        }

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }

        /** Null when no type has that name. */
        @Nullable
        public static PandaType byName(String name) {
            for (PandaType type : values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
