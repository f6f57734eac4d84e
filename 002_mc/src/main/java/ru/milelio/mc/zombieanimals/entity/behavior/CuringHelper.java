/*
 * Runs a timed cure for the entity it wraps, keeping an "is converting" flag in the entity's
 * synced data and the remaining countdown in a plain field. registerData must run before
 * isConverting reads the flag. tryInteract or readNBT start the countdown through startConverting.
 * updateConversion then counts it down on the server. At zero, finishConversion moves the old
 * entity's state onto a replacement built by the caller's factory, adds that replacement and
 * removes the old entity. resolveOwner finds a player on the replacement to message.
 */
package ru.milelio.mc.zombieanimals.entity.behavior;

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
     * Remaining countdown, used only while the synced flag is true; it lives only in this helper,
     * so writeNBT and readNBT carry it across saves.
     */
    private int conversionTime;

    public CuringHelper(EntityLiving entity, DataParameter<Boolean> convertingParam) {
        this.entity = entity;
        this.convertingParam = convertingParam;
    }

    public void registerData() {
        entity.func_184212_Q().func_187214_a(convertingParam, false);
    }

    public boolean isConverting() {
        return entity.func_184212_Q().func_187225_a(convertingParam);
    }

    public boolean tryInteract(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The item must be at metadata 0 and the entity must have the effect
        // MobEffects.field_76437_t; any other case returns false so the caller can handle the
        // interaction itself.
        if (stack.func_77973_b() == Items.field_151153_ao && stack.func_77960_j() == 0 && entity.func_70644_a(MobEffects.field_76437_t)) {
            // When player.field_71075_bZ.field_75098_d is set, the stack is not shrunk.
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);

            // The stack is shrunk on either side, but only the server starts the countdown; the
            // client still returns true.
            if (!entity.field_70170_p.field_72995_K) {
                // nextInt(2401) yields 0..2400, so the countdown is 3600..6000.
                startConverting(entity.field_70170_p.field_73012_v.nextInt(2401) + 3600);
            }
            return true;
        }
        return false;
    }

    /**
     * readNBT reuses this method, so loading a saved entity also removes the effect, applies the
     * new effect for the remaining time and replays the event and sound.
     */
    public void startConverting(int time) {
        this.conversionTime = time;
        entity.func_184212_Q().func_187227_b(convertingParam, true);
        entity.func_184589_d(MobEffects.field_76437_t);
        // The amplifier is the func_151525_a value minus 1, clamped at 0: 3 gives 2, while 1 or 0
        // give 0. The effect lasts for the whole countdown.
        entity.func_70690_d(new PotionEffect(MobEffects.field_76420_g, time, Math.max(entity.field_70170_p.func_175659_aa().func_151525_a() - 1, 0)));
        entity.field_70170_p.func_72960_a(entity, (byte)16);
        // The last two arguments are random, in 1.0..2.0 and 0.3..1.0.
        entity.field_70170_p.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, SoundEvents.field_187942_hp, entity.func_184176_by(), 1.0F + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70170_p.field_73012_v.nextFloat() * 0.7F + 0.3F);
    }

    /**
     * Each server call subtracts the boost. The factory is asked only at zero or below; if it
     * returns null, the countdown stays there and the factory is asked again on every later call.
     */
    public void updateConversion(Supplier<EntityLiving> curedEntityFactory) {
        if (!entity.field_70170_p.field_72995_K && isConverting()) {
            conversionTime -= getConversionBoost();

            if (conversionTime <= 0) {
                EntityLiving curedEntity = curedEntityFactory.get();
                if (curedEntity != null) {
                    finishConversion(curedEntity);
                }
            }
        }
    }

    // Beds and iron bars nearby occasionally speed up the cure
    private int getConversionBoost() {
        // Usually returns 1. On about 1% of calls it scans the 8x8x8 box from posX-4 to posX+3,
        // stopping after 14 matching blocks. Each match adds 1 with a 30% chance, so the result is
        // 1..15.
        int boost = 1;
        if (entity.field_70170_p.field_73012_v.nextFloat() < 0.01F) {
            int count = 0;
            int posX = (int) entity.field_70165_t, posY = (int) entity.field_70163_u, posZ = (int) entity.field_70161_v;
            for (int x = posX - 4; x < posX + 4 && count < 14; ++x) {
                for (int y = posY - 4; y < posY + 4 && count < 14; ++y) {
                    for (int z = posZ - 4; z < posZ + 4 && count < 14; ++z) {
                        BlockPos pos = new BlockPos(x, y, z);
                        Block block = entity.field_70170_p.func_180495_p(pos).func_177230_c();

                        // Any bed block matches, as does Blocks.field_150411_aY. A match counts
                        // toward the cap of 14 even when its 30% roll fails.
                        if (block instanceof BlockBed || block == Blocks.field_150411_aY) {
                            if (entity.field_70170_p.field_73012_v.nextFloat() < 0.3F) {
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

    private void finishConversion(EntityLiving curedEntity) {
        // The old entity's state is copied first, then age, the func_94061_f flag and the name
        // overwrite what the replacement had.
        curedEntity.func_82149_j(entity);
        if (curedEntity instanceof EntityAgeable) {
            boolean baby = entity.func_70631_g_();
            EntityAgeable cured = (EntityAgeable) curedEntity;
            // A true func_70631_g_() gives -24000; otherwise the age is set to 0.
            cured.func_70873_a(baby ? -24000 : 0);
        }
        curedEntity.func_94061_f(entity.func_175446_cd());
        // The name and the func_174833_aM flag are copied only when func_145818_k_() is true.
        if (entity.func_145818_k_()) {
            curedEntity.func_96094_a(entity.func_95999_t());
            curedEntity.func_174805_g(entity.func_174833_aM());
        }
        // The replacement is added before the old entity is removed, so both exist together for a
        // moment.
        entity.field_70170_p.func_72838_d(curedEntity);
        entity.func_70106_y();
        curedEntity.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 200, 0));
        entity.field_70170_p.func_180498_a(null, 1027, new BlockPos(entity), 0);

        // resolveOwner inspects the replacement, not the old entity, so a message goes out only if
        // the replacement itself reports an owner.
        EntityPlayerMP owner = resolveOwner(curedEntity, entity.field_70170_p);
        if (owner != null) {
            owner.func_145747_a(new TextComponentTranslation("message.ooundeadexpansion.cured", curedEntity.func_145748_c_()));
        }
    }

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
                    EntityPlayer potentialOwner = world.func_152378_a(ownerUUID);
                    if (potentialOwner instanceof EntityPlayerMP) {
                        return (EntityPlayerMP) potentialOwner;
                    }
                }
            }
        }
        return null;
    }

    public void writeNBT(NBTTagCompound compound) {
        // -1 marks "not converting", and readNBT skips it.
        compound.func_74768_a("ConversionTime", isConverting() ? this.conversionTime : -1);
    }

    public void readNBT(NBTTagCompound compound) {
        // Any stored value of 0 or more restarts the cure. A saved 0 restarts too, and then
        // finishes on the next updateConversion.
        if (compound.func_150297_b("ConversionTime", 99) && compound.func_74762_e("ConversionTime") > -1) {
            startConverting(compound.func_74762_e("ConversionTime"));
        }
    }
}
