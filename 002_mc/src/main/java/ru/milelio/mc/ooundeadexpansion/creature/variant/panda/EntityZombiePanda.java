/*
 * Defines a zombified panda whose sounds and cured form come from FutureMC adapters supplied at
 * construction, so the entity never refers to a panda class itself. Two gene names are kept as
 * strings. They are filled by setGeneNames, saved and loaded through NBT, and handed back to the
 * panda adapter when the zombie is cured into a fresh panda. Panda sounds replace the inherited
 * ones, and a successful melee hit also plays the bite sound.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.panda;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityZombieAnimal;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.PandaEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.futuremc.PandaSoundAdapter;

public class EntityZombiePanda extends EntityZombieAnimal {
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(1.25D, 0.0F);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.40625D, 0.0F);

    private final PandaEntityAdapter pandas;
    private final PandaSoundAdapter pandaSounds;
    /**
     * An empty string stands for no gene. These fields are never null, because setGeneNames
     * normalises its input and NBT getString returns non-null strings.
     */
    private String mainGene = "";
    private String hiddenGene = "";

    public EntityZombiePanda(World worldIn, RuntimeConfigService runtimeConfig, PandaEntityAdapter pandas, PandaSoundAdapter pandaSounds) {
        super(worldIn, runtimeConfig);

        this.pandas = pandas;
        this.pandaSounds = pandaSounds;
        func_70105_a(1.25F, 1.25F);
        applySize();
    }


    /**
     * Null arguments become empty strings, so later isEmpty checks and NBT writes never see null.
     */
    public void setGeneNames(String main, String hidden) {
        this.mainGene = main != null ? main : "";
        this.hiddenGene = hidden != null ? hidden : "";
    }


    @Override
    protected MobType getMobType() {
        return MobType.ZOMBIE_PANDA;
    }


    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }


    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }


    protected SoundEvent func_184639_G() {
        return pandaSounds.getAmbient();
    }


    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return pandaSounds.getHurt();
    }


    protected SoundEvent func_184615_bR() {
        return pandaSounds.getDeath();
    }


    protected SoundEvent func_190731_di() {
        return pandaSounds.getStep();
    }


    /**
     * The bite sound plays only when the inherited attack reports a hit, and that result is
     * returned unchanged.
     */
    @Override
    public boolean func_70652_k(Entity entityIn) {
        boolean attacked = super.func_70652_k(entityIn);
        if (attacked) {
            func_184185_a(pandaSounds.getBite(), 1.0F, 1.0F);
        }
        return attacked;
    }


    @Override
    protected EntityLiving createCuredEntity() {
        // Without FutureMC panda support there is nothing to cure into, so null is returned
        // instead of an entity.
        if (!pandas.isAvailable()) {
            return null;
        }
        EntityLiving panda = pandas.createPanda(field_70170_p);
        // An empty gene name means "no gene stored"; the adapter expects null in that case
        pandas.setGenes(panda,
                mainGene.isEmpty() ? null : mainGene,
                hiddenGene.isEmpty() ? null : hiddenGene);
        return panda;
    }


    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Both keys are always written, empty strings included, so a save round-trips the no-gene
        // state.
        compound.func_74778_a("OOUExp_PandaMainGene", mainGene);
        compound.func_74778_a("OOUExp_PandaHiddenGene", hiddenGene);
    }


    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Each key is read only if present, so data saved without gene keys leaves the current
        // values, which are empty by default.
        if (compound.func_74764_b("OOUExp_PandaMainGene")) {
            mainGene = compound.func_74779_i("OOUExp_PandaMainGene");
        }
        if (compound.func_74764_b("OOUExp_PandaHiddenGene")) {
            hiddenGene = compound.func_74779_i("OOUExp_PandaHiddenGene");
        }
    }

}
