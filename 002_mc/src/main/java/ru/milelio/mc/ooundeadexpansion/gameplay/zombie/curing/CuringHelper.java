/*
 * Runs a timed cure for a given entity. A right-click with a specific item, while the entity
 * carries a specific effect, starts a countdown. Each server tick lowers the countdown, and at
 * zero a replacement entity from a caller-supplied factory takes the entity's place. The
 * converting flag lives in the entity's synced data under the caller's DataParameter, so
 * registerData must run during the entity's data setup before isConverting or startConverting is
 * used. The tick counter is a plain field on this helper, and writeNBT and readNBT carry it across
 * saves.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.curing;

import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class CuringHelper {
    private final EntityLiving entity;
    private final DataParameter<Boolean> convertingParam;

    /**
     * Holds the remaining ticks. It only means something while the synced flag is true, and it
     * only changes on the side where updateConversion runs.
     */
    private int conversionTime;

    public CuringHelper(EntityLiving entity, DataParameter<Boolean> convertingParam) {
        this.entity = entity;
        this.convertingParam = convertingParam;
    }

    public void registerData() {
        this.entity.func_184212_Q().func_187214_a(this.convertingParam, false);
    }

    public boolean isConverting() {
        return this.entity.func_184212_Q().func_187225_a(this.convertingParam);
    }

    /**
     * The click counts as handled on both sides, so true is returned everywhere. One item is used
     * up unless the player's field_75098_d capability flag is set. Only the side whose world has
     * field_72995_K false starts the timer.
     */
    public boolean tryInteract(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_77973_b() == Items.field_151153_ao && stack.func_77960_j() == 0 && this.entity.func_70644_a(MobEffects.field_76437_t)) {
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
            if (!this.entity.field_70170_p.field_72995_K) {
                // nextInt(2401) yields 0 to 2400, so the countdown lasts 3600 to 6000 ticks.
                startConverting(this.entity.field_70170_p.field_73012_v.nextInt(2401) + 3600);
            }
            return true;
        }
        return false;
    }

    /**
     * readNBT also calls this with the saved time, so loading an entity mid-cure applies the
     * effect, status byte 16 and the sound again. The added effect lasts exactly the countdown.
     * Its amplifier is the difficulty's number minus one, clamped at zero: 3 gives 2, and 0 gives
     * 0.
     */
    public void startConverting(int time) {
        this.conversionTime = time;
        this.entity.func_184212_Q().func_187227_b(this.convertingParam, true);
        this.entity.func_184589_d(MobEffects.field_76437_t);
        this.entity.func_70690_d(new PotionEffect(MobEffects.field_76420_g, time, Math.max(this.entity.field_70170_p.func_175659_aa().func_151525_a() - 1, 0)));
        this.entity.field_70170_p.func_72960_a(this.entity, (byte) 16);
        this.entity.field_70170_p.func_184148_a(null, this.entity.field_70165_t, this.entity.field_70163_u, this.entity.field_70161_v, SoundEvents.field_187942_hp, this.entity.func_184176_by(), 1.0F + this.entity.field_70170_p.field_73012_v.nextFloat(), this.entity.field_70170_p.field_73012_v.nextFloat() * 0.7F + 0.3F);
    }

    /**
     * The counter drops by the boost on each tick. If the factory returns null, nothing is
     * finished and the counter keeps falling, so the factory is asked again on every later tick.
     */
    public void updateConversion(java.util.function.Supplier<EntityLiving> curedEntityFactory) {
        if (!this.entity.field_70170_p.field_72995_K && isConverting()) {
            this.conversionTime -= getConversionBoost();

            if (this.conversionTime <= 0) {
                EntityLiving cured = curedEntityFactory.get();
                if (cured != null) {
                    finishConversion(cured);
                }
            }
        }
    }

    // Nearby beds and iron bars occasionally speed up the conversion.
    private int getConversionBoost() {
        // The step is normally 1. On 1% of calls the code scans the cube from -4 to +3 around the
        // position, truncated toward zero, and stops after 14 matches. Each match adds 1 with 30%
        // chance, so the step is at most 15.
        int boost = 1;
        if (this.entity.field_70170_p.field_73012_v.nextFloat() < 0.01F) {
            int count = 0;
            int px = (int) this.entity.field_70165_t;
            int py = (int) this.entity.field_70163_u;
            int pz = (int) this.entity.field_70161_v;

            for (int x = px - 4; x < px + 4 && count < 14; ++x) {
                for (int y = py - 4; y < py + 4 && count < 14; ++y) {
                    for (int z = pz - 4; z < pz + 4 && count < 14; ++z) {
                        BlockPos pos = new BlockPos(x, y, z);
                        Block block = this.entity.field_70170_p.func_180495_p(pos).func_177230_c();
                        if (block instanceof BlockBed || block == Blocks.field_150411_aY) {
                            if (this.entity.field_70170_p.field_73012_v.nextFloat() < 0.3F) {
                                boost++;
                            }
                            count++;
                        }
                    }
                }
            }
        }
        return boost;
    }

    /**
     * The replacement is spawned before the old entity is removed. An EntityAgeable replacement
     * gets -24000 if the old one was a child and 0 otherwise. A 200-tick effect and world event
     * 1027 follow. If resolveOwner finds a player for the replacement, that player gets the
     * translated message with its display name.
     */
    private void finishConversion(EntityLiving cured) {
        cured.func_82149_j(this.entity);
        if (cured instanceof EntityAgeable) {
            boolean wasChild = this.entity.func_70631_g_();
            ((EntityAgeable) cured).func_70873_a(wasChild ? -24000 : 0);
        }

        cured.func_94061_f(this.entity.func_175446_cd());
        // The name and its companion setting are copied only when the old entity has a custom
        // name.
        if (this.entity.func_145818_k_()) {
            cured.func_96094_a(this.entity.func_95999_t());
            cured.func_174805_g(this.entity.func_174833_aM());
        }

        this.entity.field_70170_p.func_72838_d(cured);
        this.entity.func_70106_y();
        cured.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 200, 0));
        this.entity.field_70170_p.func_180498_a(null, 1027, new BlockPos(this.entity), 0);

        EntityPlayerMP owner = resolveOwner(cured, this.entity.field_70170_p);
        if (owner != null) {
            owner.func_145747_a(new TextComponentTranslation("message.ooundeadexpansion.cured", cured.func_145748_c_()));
        }
    }

    /**
     * A tameable yields its owner only when it is tamed and that owner is a server player. A horse
     * is looked up by owner UUID in the given world, so an owner who is not in that world yields
     * null, as does any other entity.
     */
    @Nullable
    public static EntityPlayerMP resolveOwner(EntityLiving entity, World world) {
        if (entity instanceof EntityTameable) {
            EntityTameable tameable = (EntityTameable) entity;
            if (tameable.func_70909_n() && tameable.func_70902_q() instanceof EntityPlayerMP) {
                return (EntityPlayerMP) tameable.func_70902_q();
            }
        }
        if (entity instanceof AbstractHorse) {
            AbstractHorse horse = (AbstractHorse) entity;
            if (horse.func_110248_bS()) {
                UUID ownerUUID = horse.func_184780_dh();
                if (ownerUUID != null) {
                    net.minecraft.entity.player.EntityPlayer owner = world.func_152378_a(ownerUUID);
                    if (owner instanceof EntityPlayerMP) {
                        return (EntityPlayerMP) owner;
                    }
                }
            }
        }
        return null;
    }

    public void writeNBT(NBTTagCompound compound) {
        // A stored -1 means the entity is not converting. readNBT restarts only for values above
        // -1 in a tag that passes its type check.
        compound.func_74768_a("ConversionTime", isConverting() ? this.conversionTime : -1);
    }

    public void readNBT(NBTTagCompound compound) {
        // A stored 0 restarts the conversion with no time left. The next server update then drops
        // the counter below zero and finishes the cure.
        if (compound.func_150297_b("ConversionTime", 99) && compound.func_74762_e("ConversionTime") > -1) {
            startConverting(compound.func_74762_e("ConversionTime"));
        }
    }
}
