/*
 * Turns the vanilla EntityZombie into a base for zombified animals: subclasses supply a stats
 * config and a cured form, and this class wires stats, experience, drops, targeting and curing to
 * them. A synced CONVERTING flag, registered in func_70088_a, belongs to a CuringHelper built on
 * first use, which handles interaction, the conversion update and NBT. Several inherited behaviors
 * are turned off, either by overriding without calling super or by returning false, with riding
 * allowed only if canStartRiding says so. Damage handling wraps the super call in
 * ZombieReinforcementHelper.suppressVanilla and its restore, then calls trySummon itself.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.identity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.ModConfig;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRegistry;
import ru.milelio.mc.ooundeadexpansion.infection.InfectionRules;
import ru.milelio.mc.ooundeadexpansion.zombie.curing.CuringHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.loot.LootHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.reinforcement.ZombieReinforcementHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.stats.StatsHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.TargetTaskHelper;
import ru.milelio.mc.ooundeadexpansion.zombie.targeting.task.EntityAIZombieHurtByTarget;

public abstract class EntityZombieAnimal extends EntityZombie implements IZombieAnimal {
    /**
     * Per-class synced flag passed to CuringHelper; its default of false is registered in
     * func_70088_a after super's keys.
     */
    private static final DataParameter<Boolean> CONVERTING =
            EntityDataManager.func_187226_a(EntityZombieAnimal.class, DataSerializers.field_187198_h);

    private static final ResourceLocation LOOT_TABLE =
            new ResourceLocation("minecraft", "entities/zombie");

    private CuringHelper curingHelper;

    public EntityZombieAnimal(World worldIn) {
        super(worldIn);
        // Called with false here and again after super's spawn setup in func_180482_a, so a value
        // super sets there does not last.
        this.func_98053_h(false);
    }

    /**
     * Created on first use and shared by isConverting, interaction, the conversion update and NBT;
     * protected so subclasses reach the same instance.
     */
    protected CuringHelper getCuringHelper() {
        if (curingHelper == null) {
            curingHelper = new CuringHelper(this, CONVERTING);
        }
        return curingHelper;
    }

    protected abstract EntityLiving createCuredEntity();

    protected abstract ModConfig.StatsConfig getStatsConfig();

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Config stats are applied after super's attributes are set up.
        StatsHelper.applyStats(this, getStatsConfig(), true);
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return getStatsConfig().experienceDropped;
    }

    /**
     * Resets func_146069_a to 1.0, the same adult value func_146071_k uses.
     */
    protected void applySize() {
        this.func_146069_a(1.0F);
    }

    @Override
    public boolean func_70648_aU() {
        return true;
    }

    @Override
    public void func_146071_k(boolean isChild) {
        // Babies get factor 0.5 and adults 1.0.
        this.func_146069_a(isChild ? 0.5F : 1.0F);
    }

    @Override
    public float func_70047_e() {
        // Scales field_70131_O by 0.85, so 2.0 gives 1.7.
        return this.field_70131_O * 0.85F;
    }

    @Override
    protected void func_175456_n() {
        // Super's hook is not called, so only these come from here: village movement at 6,
        // EntityAIZombieHurtByTarget at target priority 1, and TargetTaskHelper's tasks for the
        // infection target classes.
        this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        this.field_70715_bh.func_75776_a(1, new EntityAIZombieHurtByTarget(this));
        TargetTaskHelper.addZombieTargets(
                this,
                InfectionRegistry.targetClasses(),
                InfectionRules::isInfectionResult);
    }

    /**
     * Empty body with no super call, so none of super's version runs.
     */
    @Override
    protected void func_180481_a(DifficultyInstance difficulty) {
    }

    @Nullable
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        livingdata = super.func_180482_a(difficulty, livingdata);
        // Reapplies false after super, which may have changed it.
        this.func_98053_h(false);

        // Checked after super's setup; if func_184218_aH is true then func_184210_p is called.
        if (this.func_184218_aH()) {
            this.func_184210_p();
        }
        return livingdata;
    }

    @Override
    public boolean func_184205_a(Entity entityIn, boolean force) {
        // Only reaches super when canStartRiding allows it; the default below always refuses.
        if (canStartRiding(entityIn)) {
            return super.func_184205_a(entityIn, force);
        }
        return false;
    }

    /**
     * Subclass hook; returning true lets func_184205_a defer to super.
     */
    protected boolean canStartRiding(Entity entityIn) {
        return false;
    }

    @Override
    protected boolean func_184228_n(Entity entityIn) {
        // Returns false for every entity.
        return false;
    }

    @Nullable
    @Override
    protected ResourceLocation func_184647_J() {
        return LOOT_TABLE;
    }

    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        // Config drops first; the super path with LOOT_TABLE runs only when dropOrFallback reports
        // false.
        if (!LootHelper.dropOrFallback(this, getStatsConfig().dropList, lootingModifier)) {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Snapshot is taken before super and restored in finally, so the suppression is undone
        // even if super throws.
        ZombieReinforcementHelper.AttributeSnapshot snapshot = ZombieReinforcementHelper.suppressVanilla(this);
        boolean result;
        try {
            result = super.func_70097_a(source, amount);
        } finally {
            ZombieReinforcementHelper.restoreVanillaSuppression(snapshot);
        }

        // trySummon runs after the restore and only when super accepted the damage.
        if (result) {
            ZombieReinforcementHelper.trySummon(this, source);
        }
        return result;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(CONVERTING, false);
    }

    @Override
    public boolean isConverting() {
        return getCuringHelper().isConverting();
    }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return getCuringHelper().tryInteract(player, hand);
    }

    @Override
    public void func_70071_h_() {
        // Conversion advances before the super update, with createCuredEntity as the factory.
        getCuringHelper().updateConversion(this::createCuredEntity);
        super.func_70071_h_();
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Curing data is written after super's fields and read back in the same order below.
        getCuringHelper().writeNBT(compound);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        getCuringHelper().readNBT(compound);
    }
}
