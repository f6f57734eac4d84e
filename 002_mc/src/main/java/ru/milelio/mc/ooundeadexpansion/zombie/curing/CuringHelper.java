/*
 * Runs a timed conversion of a living entity into another entity, keeping the converting flag in a
 * synced data parameter supplied by the owner. registerData must run first. tryInteract or readNBT
 * then calls startConverting. updateConversion counts conversionTime down on the server. At zero,
 * finishConversion swaps in the factory's entity, copies state onto it and messages the owner
 * found by resolveOwner.
 */
package ru.milelio.mc.ooundeadexpansion.zombie.curing;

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
    private int conversionTime;

    public CuringHelper(EntityLiving entity, DataParameter<Boolean> convertingParam) {
        this.entity = entity;
        this.convertingParam = convertingParam;
    }

    public void registerData() {
        // Registers the parameter as false, and isConverting reads it, so this must run during the
        // entity's data setup.
        this.entity.func_184212_Q().func_187214_a(this.convertingParam, false);
    }

    public boolean isConverting() {
        return this.entity.func_184212_Q().func_187225_a(this.convertingParam);
    }

    public boolean tryInteract(EntityPlayer player, EnumHand hand) {
        ItemStack itemStack = player.func_184586_b(hand);
        // Requires the checked item with metadata 0 while the entity has the checked effect.
        // Anything else returns false.
        if (itemStack.func_77973_b() == Items.field_151153_ao
                && itemStack.func_77960_j() == 0
                && this.entity.func_70644_a(MobEffects.field_76437_t)) {
            // Players with field_75098_d set keep the item.
            if (!player.field_71075_bZ.field_75098_d) {
                itemStack.func_190918_g(1);
            }
            if (!this.entity.field_70170_p.field_72995_K) {
                // Only the server starts the timer, at 3600 to 6000 ticks, since nextInt(2401)
                // yields 0 to 2400. The client still returns true.
                startConverting(this.entity.field_70170_p.field_73012_v.nextInt(2401) + 3600);
            }
            return true;
        }
        return false;
    }

    public void startConverting(int time) {
        this.conversionTime = time;
        this.entity.func_184212_Q().func_187227_b(this.convertingParam, true);
        this.entity.func_184589_d(MobEffects.field_76437_t);
        // The amplifier is the difficulty id minus one, floored at zero, and the effect lasts
        // exactly the conversion time.
        this.entity.func_70690_d(new PotionEffect(MobEffects.field_76420_g, time, Math.max(this.entity.field_70170_p.func_175659_aa().func_151525_a() - 1, 0)));
        this.entity.field_70170_p.func_72960_a(this.entity, (byte) 16);
        // Volume falls between 1 and 2 and pitch between 0.3 and 1.0.
        this.entity.field_70170_p.func_184148_a(null, this.entity.field_70165_t, this.entity.field_70163_u, this.entity.field_70161_v,
                SoundEvents.field_187942_hp, this.entity.func_184176_by(),
                1.0f + this.entity.field_70170_p.field_73012_v.nextFloat(),
                this.entity.field_70170_p.field_73012_v.nextFloat() * 0.7f + 0.3f);
    }

    public void updateConversion(Supplier<EntityLiving> curedEntityFactory) {
        if (this.entity.field_70170_p.field_72995_K || !isConverting()) {
            return;
        }

        // Usually subtracts 1, and nearby beds or bars can occasionally subtract more.
        this.conversionTime -= getConversionBoost();

        if (this.conversionTime <= 0) {
            EntityLiving cured = curedEntityFactory.get();
            // If the factory returns null, the timer stays at or below zero and the factory is
            // retried on each later call.
            if (cured != null) {
                finishConversion(cured);
            }
        }
    }

    // Nearby beds and iron bars occasionally speed up the cure
    private int getConversionBoost() {
        int boost = 1;
        // On about 1% of calls, scans an 8x8x8 cube from four blocks below to three above the
        // entity on each axis, stopping after 14 matches. Each match adds 1 at 30% odds, so the
        // boost ranges from 1 to 15. For example, 5 matches with 2 successes return 3.
        if (this.entity.field_70170_p.field_73012_v.nextFloat() < 0.01f) {
            int count = 0;
            int posX = (int) this.entity.field_70165_t;
            int posY = (int) this.entity.field_70163_u;
            int posZ = (int) this.entity.field_70161_v;
            for (int x = posX - 4; x < posX + 4 && count < 14; ++x) {
                for (int y = posY - 4; y < posY + 4 && count < 14; ++y) {
                    for (int z = posZ - 4; z < posZ + 4 && count < 14; ++z) {
                        BlockPos pos = new BlockPos(x, y, z);
                        Block block = this.entity.field_70170_p.func_180495_p(pos).func_177230_c();
                        if (block instanceof BlockBed || block == Blocks.field_150411_aY) {
                            if (this.entity.field_70170_p.field_73012_v.nextFloat() < 0.3f) {
                                ++boost;
                            }
                            ++count;
                        }
                    }
                }
            }
        }
        return boost;
    }

    private void finishConversion(EntityLiving cured) {
        cured.func_82149_j(this.entity);
        // Ageable results get age -24000 when the converting entity was a child, and 0 otherwise.
        if (cured instanceof EntityAgeable) {
            boolean wasChild = this.entity.func_70631_g_();
            ((EntityAgeable) cured).func_70873_a(wasChild ? -24000 : 0);
        }
        cured.func_94061_f(this.entity.func_175446_cd());
        // The name and its visibility carry over only when a custom name is set.
        if (this.entity.func_145818_k_()) {
            cured.func_96094_a(this.entity.func_95999_t());
            cured.func_174805_g(this.entity.func_174833_aM());
        }
        this.entity.field_70170_p.func_72838_d(cured);
        this.entity.func_70106_y();
        cured.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 200, 0));
        this.entity.field_70170_p.func_180498_a(null, 1027, new BlockPos(this.entity), 0);

        EntityPlayerMP player = resolveOwner(cured, this.entity.field_70170_p);
        if (player != null) {
            player.func_145747_a(new TextComponentTranslation("message.ooundeadexpansion.cured", cured.func_145748_c_()));
        }
    }

    @Nullable
    public static EntityPlayerMP resolveOwner(EntityLiving entity, World world) {
        // A tameable counts only when it is tamed and its owner is a server player. A horse's
        // owner is looked up by UUID among the world's players, so an absent owner yields null.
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
                    EntityPlayer owner = world.func_152378_a(ownerUUID);
                    if (owner instanceof EntityPlayerMP) {
                        return (EntityPlayerMP) owner;
                    }
                }
            }
        }
        return null;
    }

    public void writeNBT(NBTTagCompound compound) {
        // -1 marks that no conversion is in progress.
        compound.func_74768_a("ConversionTime", isConverting() ? this.conversionTime : -1);
    }

    public void readNBT(NBTTagCompound compound) {
        // Type 99 accepts any numeric tag. A stored 0 still restarts the conversion, and the next
        // updateConversion call then finishes it.
        if (compound.func_150297_b("ConversionTime", 99) && compound.func_74762_e("ConversionTime") > -1) {
            startConverting(compound.func_74762_e("ConversionTime"));
        }
    }
}
