// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): SoundEvents, the vanilla sounds the mod names, each a distinct SoundEvent.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public final class SoundEvents {
    public static final SoundEvent field_187660_W = get("entity.chicken.ambient");
    public static final SoundEvent field_187666_Z = get("entity.chicken.hurt");
    public static final SoundEvent field_187663_X = get("entity.chicken.death");
    public static final SoundEvent field_187538_aa = get("entity.chicken.step");
    public static final SoundEvent field_187558_ak = get("entity.cow.ambient");
    public static final SoundEvent field_187562_am = get("entity.cow.hurt");
    public static final SoundEvent field_187560_al = get("entity.cow.death");
    public static final SoundEvent field_187566_ao = get("entity.cow.step");
    public static final SoundEvent field_187697_dL = get("entity.pig.ambient");
    public static final SoundEvent field_187703_dN = get("entity.pig.hurt");
    public static final SoundEvent field_187700_dM = get("entity.pig.death");
    public static final SoundEvent field_187709_dP = get("entity.pig.step");
    public static final SoundEvent field_187757_eG = get("entity.sheep.ambient");
    public static final SoundEvent field_187761_eI = get("entity.sheep.hurt");
    public static final SoundEvent field_187759_eH = get("entity.sheep.death");
    public static final SoundEvent field_187765_eK = get("entity.sheep.step");
    public static final SoundEvent field_187861_gG = get("entity.wolf.growl");
    public static final SoundEvent field_187865_gI = get("entity.wolf.hurt");
    public static final SoundEvent field_187859_gF = get("entity.wolf.death");
    public static final SoundEvent field_187871_gL = get("entity.wolf.step");
    public static final SoundEvent field_187642_Q = get("entity.cat.hurt");
    public static final SoundEvent field_187639_P = get("entity.cat.death");
    public static final SoundEvent field_191260_dz = get("entity.llama.ambient");
    public static final SoundEvent field_191254_dE = get("entity.llama.hurt");
    public static final SoundEvent field_191252_dC = get("entity.llama.death");
    public static final SoundEvent field_191256_dG = get("entity.llama.step");
    public static final SoundEvent field_191255_dF = get("entity.llama.spit");
    public static final SoundEvent field_187596_cD = get("entity.iron.golem.attack");
    public static final SoundEvent field_190026_er = get("entity.polar.bear.ambient");
    public static final SoundEvent field_190027_es = get("entity.polar.bear.ambient.baby");
    public static final SoundEvent field_190029_eu = get("entity.polar.bear.hurt");
    public static final SoundEvent field_190028_et = get("entity.polar.bear.death");
    public static final SoundEvent field_190030_ev = get("entity.polar.bear.step");
    public static final SoundEvent field_190031_ew = get("entity.polar.bear.warning");
    public static final SoundEvent field_187931_he = get("entity.zombie.horse.ambient");
    public static final SoundEvent field_187933_hg = get("entity.zombie.horse.hurt");
    public static final SoundEvent field_187932_hf = get("entity.zombie.horse.death");
    public static final SoundEvent field_187729_cv = get("entity.horse.step");
    public static final SoundEvent field_187942_hp = get("entity.zombie.villager.cure");
    public static final SoundEvent field_187591_cB = get("entity.hostile.splash");
    public static final SoundEvent field_187684_cg = get("entity.guardian.flop");
    public static final SoundEvent field_187829_fQ = get("entity.squid.ambient");
    public static final SoundEvent field_187833_fS = get("entity.squid.hurt");

    private SoundEvents() {
    }

    private static SoundEvent get(String name) {
        // Unlike Minecraft, which looks each name up in the sound registry and throws on an
        // unknown one, this stub builds a new unregistered event from any string, so names are
        // never checked and each field is its own instance.
        return new SoundEvent(new ResourceLocation(name));
    }
}
