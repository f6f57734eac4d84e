/*
 * Replaces a victim with the entity its rule builds, in a fixed order. The result is built and
 * prepared first, then the owner is notified and the attacker's references to the victim are
 * cleared. The rule's hooks run around func_72900_e on the victim, and func_72838_d on the result
 * comes last. The world is always taken from victim.field_70170_p.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;

import ru.milelio.mc.ooundeadexpansion.gameplay.infection.InfectionRule;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.curing.CuringHelper;

public final class InfectionService {
    private final InfectionResultFactory resultFactory = new InfectionResultFactory();

    /**
     * attacker may be null; the only effect is that the owner's message shows "???" in its place.
     */
    public void convert(EntityLivingBase victim, InfectionRule rule, @Nullable Entity attacker) {
        EntityLiving result = this.resultFactory.create(rule, victim.field_70170_p);
        result.func_82149_j(victim);
        if (victim instanceof EntityLiving) {
            result.func_94061_f(((EntityLiving) victim).func_175446_cd());
        }
        sendInfectionMessage(victim, attacker);
        clearConvertedTarget(victim, attacker);
        // Runs before func_72900_e(victim), so the hook sees the victim as it was before that
        // call.
        rule.beforeSourceRemoval(victim, result);
        victim.field_70170_p.func_72900_e(victim);
        result.func_180482_a(victim.field_70170_p.func_175649_E(victim.func_180425_c()), null);
        // Comes after func_180482_a, so whatever the transfer writes is the last value set on the
        // result before func_72838_d.
        rule.transferState(victim, result);
        victim.field_70170_p.func_72838_d(result);
        // zombie infection sound
        victim.field_70170_p.func_180498_a(null, 1026, result.func_180425_c(), 0);
    }

    /**
     * Each getter/setter pair is reset with null only when the getter returns this exact victim,
     * compared by reference. Null attackers, and attackers that are not EntityLiving, are skipped.
     */
    private static void clearConvertedTarget(EntityLivingBase victim, @Nullable Entity attacker) {
        if (attacker instanceof EntityLiving) {
            EntityLiving attackerEntity = (EntityLiving) attacker;
            if (attackerEntity.func_70638_az() == victim) {
                attackerEntity.func_70624_b(null);
            }
            if (attackerEntity.func_70643_av() == victim) {
                attackerEntity.func_70604_c(null);
            }
        }
    }

    /**
     * Only EntityLiving victims are looked up for an owner; when CuringHelper.resolveOwner returns
     * null, no message is sent.
     */
    private static void sendInfectionMessage(EntityLivingBase victim, @Nullable Entity attacker) {
        if (!(victim instanceof EntityLiving)) {
            return;
        }
        EntityPlayerMP owner = CuringHelper.resolveOwner((EntityLiving) victim, victim.field_70170_p);
        if (owner != null) {
            owner.func_145747_a(new TextComponentTranslation("message.ooundeadexpansion.infected", victim.func_145748_c_(),
                    attacker != null ? attacker.func_145748_c_() : "???"));
        }
    }
}
