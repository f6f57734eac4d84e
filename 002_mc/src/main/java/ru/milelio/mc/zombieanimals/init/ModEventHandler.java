/*
 * Forge event handlers that spread zombie infection. When a zombie's hit would kill a registered
 * animal or a villager, that death is cancelled and the victim is replaced by a zombie form, with
 * the chance set by world difficulty. On joining a world, plain zombies and glow squids gain
 * targeting tasks built from InfectionRegistry, villagers gain flee tasks, and chickens carrying
 * zombies are kept out. Each update, zombies drop attack or revenge targets that TargetFilters
 * rejects. initCompat fills the shared InfectionRegistry map from two compat classes, and
 * isBlacklisted lets a config list exempt entity types from conversion and from the extra
 * targeting.
 */
package ru.milelio.mc.zombieanimals.init;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.milelio.mc.zombieanimals.ModConfig;
import ru.milelio.mc.zombieanimals.compat.FutureMCCompat;
import ru.milelio.mc.zombieanimals.compat.OECompat;
import ru.milelio.mc.zombieanimals.entity.EntityHostileGlowSquid;
import ru.milelio.mc.zombieanimals.entity.EntityZombieDolphin;
import ru.milelio.mc.zombieanimals.entity.EntityZombieSheep;
import ru.milelio.mc.zombieanimals.entity.EntityZombieTurtle;
import ru.milelio.mc.zombieanimals.entity.IZombieAnimal;
import ru.milelio.mc.zombieanimals.entity.ai.EntityAIZombieHurtByTarget;
import ru.milelio.mc.zombieanimals.entity.ai.TargetFilters;
import ru.milelio.mc.zombieanimals.entity.ai.TargetTaskHelper;
import ru.milelio.mc.zombieanimals.entity.behavior.EquipmentDropHelper;
import ru.milelio.mc.zombieanimals.infection.InfectionRegistry;
import ru.milelio.mc.zombieanimals.infection.InfectionRules;

@Mod.EventBusSubscriber(modid = "ooundeadexpansion")
public class ModEventHandler {

    /**
     * Writes into the same mutable map that getFactory and targetClasses read, so later lookups
     * include the compat entries; the squid conversion is added after the OE infections.
     */
    public static void initCompat() {
        FutureMCCompat.registerInfections(InfectionRegistry.mutableMap());
        OECompat.registerInfections(InfectionRegistry.mutableMap());
        OECompat.registerSquidConversion(InfectionRegistry.mutableMap());
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        // Nothing below runs when the entity's world has field_72995_K set.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // A chicken whose func_152116_bZ flag is set, or that carries any zombie passenger, is
        // kept out of the world: its riders are dismounted first, then the join is cancelled, and
        // no later branch runs for it.
        if (entity instanceof EntityChicken && (((EntityChicken) entity).func_152116_bZ() || hasZombiePassenger(entity))) {
            for (Entity passenger : entity.func_184188_bt()) {
                passenger.func_184210_p();
            }
            event.setCanceled(true);
            return;
        }
        if (entity instanceof EntityVillager) {
            addZombieAnimalAvoidTasks((EntityVillager) entity);
        }
        // Only plain zombies get these tasks; zombie animals, pig zombies and blacklisted types
        // are skipped. The retaliation task goes in at priority 0 of field_70715_bh, ahead of the
        // infectable-target tasks, and isInfectionResult is handed to TargetTaskHelper as a
        // predicate.
        if (entity instanceof EntityZombie && !(entity instanceof IZombieAnimal)
                && !(entity instanceof EntityPigZombie) && !isBlacklisted(entity)) {
            ((EntityZombie) entity).field_70715_bh.func_75776_a(0, new EntityAIZombieHurtByTarget((EntityZombie) entity));
            TargetTaskHelper.addInfectableTargets((EntityCreature) entity, InfectionRegistry.targetClasses(),
                    InfectionRules::isInfectionResult);
        }
        // This covers the rider side of the chicken check above: a zombie that joins while already
        // riding a chicken is dismounted and the chicken is removed.
        if (entity instanceof EntityLivingBase && InfectionRules.isZombie(entity)) {
            Entity riding = entity.func_184187_bx();
            if (riding instanceof EntityChicken) {
                entity.func_184210_p();
                riding.func_70106_y();
            }
        }
        // Glow squids get combat tasks against the same registry target classes and predicate as
        // the plain zombies.
        if (entity instanceof EntityLiving && OECompat.isGlowSquid((EntityLivingBase) entity)) {
            OECompat.addGlowSquidCombat((EntityLiving) entity, InfectionRegistry.targetClasses(),
                    InfectionRules::isInfectionResult);
        }
    }

    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity().field_70170_p.field_72995_K) {
            return;
        }
        if (event.getAttacker() instanceof EntityZombieSheep) {
            int extra = ModConfig.ZOMBIE_SHEEP.extraKnockbackLevel;
            // Each configured level adds 0.5: level 2 on a base strength of 0.4 gives 1.4; zero or
            // negative levels leave it unchanged.
            if (extra > 0) {
                event.setStrength(event.getStrength() + extra * 0.5F);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        // Filtering applies only to EntityLiving instances that InfectionRules counts as zombies.
        if (living.field_70170_p.field_72995_K || !(living instanceof EntityLiving) || !InfectionRules.isZombie(living)) {
            return;
        }
        EntityLiving entity = (EntityLiving) living;
        EntityLivingBase target = entity.func_70638_az();
        // The attack target and the revenge target are checked separately, so a rejected entity
        // cannot stay chased through either one.
        if (target != null && !TargetFilters.canTarget(target)) {
            entity.func_70624_b(null);
        }
        EntityLivingBase revenge = entity.func_70643_av();
        if (revenge != null && !TargetFilters.canTarget(revenge)) {
            entity.func_70604_c(null);
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof EntityPig) || event.getWorld().field_72995_K) {
            return;
        }
        EntityPig pig = (EntityPig) event.getTarget();
        ItemStack held = event.getItemStack();
        // The saddle is captured only when the pig's func_70901_n is false and the held stack is
        // non-empty and holds Items.field_151141_av; the empty check comes before the item
        // compare.
        if (!pig.func_70901_n() && !held.func_190926_b() && held.func_77973_b() == Items.field_151141_av) {
            EquipmentDropHelper.capturePigSaddle(pig, held);
        }
    }

    /**
     * HIGH priority lets this handler cancel the damage before normal-priority listeners of the
     * event run.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity().field_70170_p.field_72995_K) {
            return;
        }
        EntityLivingBase victim = event.getEntityLiving();
        Entity attacker = event.getSource().func_76346_g();
        // only a lethal hit can convert the victim
        if (victim.func_110143_aJ() - event.getAmount() > 0) {
            return;
        }
        // A villager killed by a zombie animal takes its own path; if convertVillager declines on
        // difficulty or its coin flip, control falls through to the registry lookup below.
        if (victim instanceof EntityVillager && attacker instanceof IZombieAnimal
                && convertVillager((EntityVillager) victim, (EntityLiving) attacker)) {
            event.setCanceled(true);
            return;
        }
        // A null factory means the victim type has no registered zombie form, so the lethal hit
        // lands normally.
        Function<World, EntityLiving> factory = InfectionRegistry.getFactory(victim);
        if (factory == null) {
            return;
        }
        DamageSource source = event.getSource();
        Entity trueSource = source.func_76346_g();
        // Conversion also needs a true source that counts as a zombie and is not blacklisted;
        // otherwise the hit kills normally.
        if (!InfectionRules.isZombie(trueSource) || isBlacklisted(trueSource)) {
            return;
        }
        if (!shouldConvert(event.getEntity().field_70170_p)) {
            return;
        }
        // Cancelling keeps the lethal damage from applying, and InfectionHandler then replaces the
        // victim with the factory's entity.
        event.setCanceled(true);
        InfectionHandler.convert(victim, factory, source.func_76346_g());
    }

    private static boolean hasZombiePassenger(Entity entity) {
        for (Entity passenger : entity.func_184188_bt()) {
            if (InfectionRules.isZombie(passenger)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the entity's registry name in its namespace:path string form against each config
     * entry by exact equality; an entity with no registry name is never blacklisted.
     */
    public static boolean isBlacklisted(Entity entity) {
        ResourceLocation rl = EntityList.func_191301_a(entity);
        if (rl == null) {
            return false;
        }
        String name = rl.toString();
        for (String blacklisted : ModConfig.zombieBlacklist) {
            if (name.equals(blacklisted)) {
                return true;
            }
        }
        return false;
    }

    /**
     * HARD always converts, NORMAL converts when nextFloat is below 0.5, about half the time, and
     * every other difficulty never converts.
     */
    private static boolean shouldConvert(World world) {
        switch (world.func_175659_aa()) {
            case HARD:
                return true;
            case NORMAL:
                return world.field_73012_v.nextFloat() < 0.5f;
            default:
                return false;
        }
    }

    /**
     * Each task is added at priority 1 of field_70714_bg; the villager flees when one of these
     * types is within 8 blocks, at speed 0.6 both far and near.
     */
    private static void addZombieAnimalAvoidTasks(EntityVillager villager) {
        villager.field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity(villager, EntityHostileGlowSquid.class, 8.0F, 0.6D, 0.6D));
        villager.field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity(villager, EntityZombieDolphin.class, 8.0F, 0.6D, 0.6D));
        villager.field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity(villager, EntityZombieTurtle.class, 8.0F, 0.6D, 0.6D));
    }

    private static boolean convertVillager(EntityVillager villager, EntityLiving attacker) {
        World world = villager.field_70170_p;
        // The same odds as shouldConvert: PEACEFUL and EASY never convert, HARD always does, and
        // NORMAL converts only when nextBoolean returns false.
        if (world.func_175659_aa() != EnumDifficulty.NORMAL
                && world.func_175659_aa() != EnumDifficulty.HARD) {
            return false;
        }
        if (world.func_175659_aa() != EnumDifficulty.HARD && world.field_73012_v.nextBoolean()) {
            return false;
        }
        // The new entity takes the villager's position through func_82149_j before the villager is
        // removed, then func_180482_a runs with the difficulty at that position, and three more
        // villager values are copied, plus two more when func_145818_k_ holds.
        EntityZombieVillager zombieVillager =
                new EntityZombieVillager(world);
        zombieVillager.func_82149_j(villager);
        world.func_72900_e(villager);
        zombieVillager.func_180482_a(world.func_175649_E(new BlockPos(zombieVillager)), null);
        zombieVillager.func_190733_a(villager.func_70946_n());
        zombieVillager.func_82227_f(villager.func_70631_g_());
        zombieVillager.func_94061_f(villager.func_175446_cd());
        if (villager.func_145818_k_()) {
            zombieVillager.func_96094_a(villager.func_95999_t());
            zombieVillager.func_174805_g(villager.func_174833_aM());
        }
        // The zombie villager is spawned, then world event 1026 is sent at the attacker's
        // position; returning true makes the caller cancel the damage.
        world.func_72838_d(zombieVillager);
        world.func_180498_a(null, 1026, new BlockPos(attacker), 0);
        return true;
    }
}
