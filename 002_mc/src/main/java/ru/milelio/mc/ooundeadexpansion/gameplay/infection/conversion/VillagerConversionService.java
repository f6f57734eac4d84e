/*
 * Turns a villager into an EntityZombieVillager that carries its profession, child flag,
 * func_175446_cd value and custom name, then cancels the damage event. The cancel comes only at
 * the end, after a successful difficulty roll, and it is the signal LivingDamageInfectionService
 * checks.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.infection.conversion;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public final class VillagerConversionService {
    private final DifficultyConversionPolicy difficultyPolicy;

    public VillagerConversionService(DifficultyConversionPolicy difficultyPolicy) {
        this.difficultyPolicy = difficultyPolicy;
    }

    public void convert(LivingDamageEvent event, EntityVillager villager, EntityLiving attacker) {
        World world = villager.field_70170_p;
        // A failed roll returns without cancelling, which leaves the villager to the generic
        // registry rules.
        if (!this.difficultyPolicy.shouldConvert(world)) {
            return;
        }

        EntityZombieVillager zombieVillager = new EntityZombieVillager(world);
        zombieVillager.func_82149_j(villager);
        world.func_72900_e(villager);
        zombieVillager.func_180482_a(world.func_175649_E(new BlockPos(zombieVillager)), null);
        // These values are set after func_180482_a, so they are the final ones before
        // func_72838_d.
        zombieVillager.setForgeProfession(villager.getProfessionForge());
        zombieVillager.func_82227_f(villager.func_70631_g_());
        zombieVillager.func_94061_f(villager.func_175446_cd());
        if (villager.func_145818_k_()) {
            zombieVillager.func_96094_a(villager.func_95999_t());
            zombieVillager.func_174805_g(villager.func_174833_aM());
        }
        world.func_72838_d(zombieVillager);
        // zombie infection sound
        world.func_180498_a(null, 1026, new BlockPos(attacker), 0);
        event.setCanceled(true);
    }
}
