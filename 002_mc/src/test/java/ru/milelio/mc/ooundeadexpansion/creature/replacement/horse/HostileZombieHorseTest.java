/*
 * Spawns minecraft:zombie_horse among three EntityPlayerMP targets at NORMAL difficulty and calls
 * func_70652_k on each. The player with field_75098_d set and the spectator must get false and
 * keep func_110143_aJ at 20. The plain player must get true and drop below 20, which shows the hit
 * itself works.
 */
package ru.milelio.mc.ooundeadexpansion.creature.replacement.horse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

import ru.milelio.mc.ooundeadexpansion.TestHost;

/** The hostile zombie horse leaves creative and spectator players alone. */
class HostileZombieHorseTest {
    @Test
    void hostileZombieHorseIgnoresCreativeAndSpectatorTargets() {
        TestHost.start("server");
        WorldServer world = TestHost.world(EnumDifficulty.NORMAL);
        EntityLiving horse = TestHost.spawn(world, "minecraft:zombie_horse", 0, 64, 0);
        EntityPlayerMP creative = TestHost.spawn(world, new EntityPlayerMP(world), 1, 64, 0);
        // Setting field_75098_d on field_71075_bZ is the only thing that separates this player
        // from the survival one.
        creative.field_71075_bZ.field_75098_d = true;
        EntityPlayerMP spectator = TestHost.spawn(world, new EntityPlayerMP(world), 0, 64, 1);
        spectator.setSpectator(true);
        EntityPlayerMP survival = TestHost.spawn(world, new EntityPlayerMP(world), -1, 64, 0);

        // The player cases run before the survival hit, so any failure here comes from the target
        // check, not from the horse's state after an earlier hit.
        assertFalse(horse.func_70652_k(creative));
        assertFalse(horse.func_70652_k(spectator));
        assertEquals(20.0F, creative.func_110143_aJ());
        assertEquals(20.0F, spectator.func_110143_aJ());
        assertTrue(horse.func_70652_k(survival));
        assertTrue(survival.func_110143_aJ() < 20.0F);
    }
}
