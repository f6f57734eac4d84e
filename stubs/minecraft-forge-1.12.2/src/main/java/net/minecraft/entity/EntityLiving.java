// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): EntityLiving.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/**
 * Builds the AI task lists, helpers and ground navigator, and adds AI only on the server, as the
 * game does. Leads do nothing, and loot is only recorded, never rolled.
 */
public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks field_70715_bh;
    protected EntityLookHelper field_70749_g;
    protected EntityMoveHelper field_70765_h;
    protected PathNavigate field_70699_by;
    private final EntitySenses senses;
    private final Map<PathNodeType, Float> pathPriority = new EnumMap<>(PathNodeType.class);
    private EntityLivingBase attackTarget;
    private boolean noAI;
    private boolean canPickUpLoot;
    /** The loot table of the last drop; the stand-in rolls no loot. */
    @Nullable
    public ResourceLocation droppedLootTable;

    public EntityLiving(World world) {
        super(world);
        field_70714_bg = new EntityAITasks();
        field_70715_bh = new EntityAITasks();
        field_70749_g = new EntityLookHelper(this);
        field_70765_h = new EntityMoveHelper(this);
        senses = new EntitySenses(this);
        field_70699_by = func_175447_b(world);
        if (world != null && !world.field_72995_K) {
            func_184651_r();
        }
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    protected PathNavigate func_175447_b(World world) {
        return new PathNavigateGround(this, world);
    }

    public PathNavigate func_70661_as() {
        return field_70699_by;
    }

    public EntityMoveHelper func_70605_aq() {
        return field_70765_h;
    }

    public EntityLookHelper func_70671_ap() {
        return field_70749_g;
    }

    public EntitySenses func_70635_at() {
        return senses;
    }

    @Nullable
    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(@Nullable EntityLivingBase target) {
        attackTarget = target;
    }

    public boolean func_70686_a(Class<? extends EntityLivingBase> cls) {
        return true;
    }

    public void func_94061_f(boolean disable) {
        noAI = disable;
    }

    public boolean func_175446_cd() {
        return noAI;
    }

    public void func_98053_h(boolean canPickUp) {
        canPickUpLoot = canPickUp;
    }

    public boolean func_110167_bD() {
        return false;
    }

    public void func_110160_i(boolean sendPacket, boolean dropLead) {
    }

    public void func_184644_a(PathNodeType type, float priority) {
        pathPriority.put(type, priority);
    }

    @Override
    public void func_70659_e(float speed) {
        super.func_70659_e(speed);
        moveForward = speed;
    }

    /**
     * Unlike the game, no despawn check, senses cache reset or jump step runs here.
     */
    @Override
    protected void updateEntityActionState() {
        if (noAI) {
            return;
        }
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        field_70765_h.func_75641_c();
        field_70749_g.func_75649_a();
    }

    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
        return livingdata;
    }

    protected void func_180481_a(DifficultyInstance difficulty) {
    }

    @Nullable
    protected ResourceLocation func_184647_J() {
        return null;
    }

    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        ResourceLocation table = func_184647_J();
        if (table != null) {
            droppedLootTable = table;
        }
    }

    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        return func_184645_a(player, hand);
    }

    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }

    /**
     * Always true here; the game checks that the block below allows the spawn.
     */
    public boolean func_70601_bi() {
        return true;
    }

    /**
     * Only entity overlap is checked; the game also requires no block collisions and no liquid in
     * the box.
     */
    public boolean func_70058_J() {
        return field_70170_p.func_72917_a(func_174813_aQ(), this);
    }

    public enum SpawnPlacementType {
        ON_GROUND,
        IN_WATER,
        IN_AIR
    }
}
