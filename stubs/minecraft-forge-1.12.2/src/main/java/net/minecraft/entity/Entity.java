// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Entity.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Keeps position, previous-tick values, motion, bounding box, name, air and riding links. A tick
 * only copies the previous values, counts age, sets the in-water flag from the block at the feet
 * and counts fire down. There is no fire damage, rain wetness or water current as in the game.
 */
public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70160_al;
    public boolean field_70133_I;
    public float field_70138_W;
    public boolean field_70171_ac;
    public boolean field_70128_L;
    public Random field_70146_Z = new Random();
    public int field_70173_aa;
    protected EntityDataManager field_70180_af;
    protected UUID field_96093_i = UUID.randomUUID();
    private AxisAlignedBB boundingBox;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();
    private String customName = "";
    private boolean alwaysRenderNameTag;
    private int fireTicks;
    private int air = 300;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70180_af = new EntityDataManager(this);
        func_70107_b(0.0D, 0.0D, 0.0D);
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    /** Called by the data manager when a value changes, as a client does when a synced value arrives. */
    public void func_184206_a(DataParameter<?> key) {
    }

    /** Forge: free data a mod keeps on the entity. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) {
            customEntityData = new NBTTagCompound();
        }
        return customEntityData;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public void func_70071_h_() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        ++field_70173_aa;
        field_70171_ac = field_70170_p.func_180495_p(new BlockPos(this)).func_185904_a() == Material.field_151586_h;
        if (fireTicks > 0) {
            --fireTicks;
        }
    }

    /** What the world runs for a passenger instead of onUpdate: tick, then let the vehicle place it. */
    public void updateRidden() {
        field_70159_w = field_70181_x = field_70179_y = 0.0D;
        func_70071_h_();
        if (ridingEntity != null) {
            ridingEntity.func_184232_k(this);
        }
    }

    /**
     * Only UUID, custom name, air and the subclass data are written here. The game also saves
     * position, motion, rotation, fall distance, fire and more, and reads them back when loading.
     */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        compound.func_186854_a("UUID", field_96093_i);
        if (func_145818_k_()) {
            compound.func_74778_a("CustomName", customName);
        }
        compound.func_74768_a("Air", air);
        func_70014_b(compound);
        return compound;
    }

    public void func_70020_e(NBTTagCompound compound) {
        if (compound.func_186855_b("UUID")) {
            field_96093_i = compound.func_186857_a("UUID");
        }
        customName = compound.func_74779_i("CustomName");
        if (compound.func_74764_b("Air")) {
            air = compound.func_74762_e("Air");
        }
        func_70037_a(compound);
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = yaw;
        field_70127_C = pitch;
        func_70080_a(x, y, z, yaw, pitch);
    }

    public void func_82149_j(Entity other) {
        func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this);
    }

    /** Translates without collisions. */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
    }

    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f >= 1.0E-4F) {
            f = (float) Math.sqrt(f);
            f = friction / Math.max(f, 1.0F);
            strafe *= f;
            up *= f;
            forward *= f;
            float sin = (float) Math.sin(field_70177_z * 0.017453292F);
            float cos = (float) Math.cos(field_70177_z * 0.017453292F);
            field_70159_w += strafe * cos - forward * sin;
            field_70181_x += up;
            field_70179_y += forward * cos + strafe * sin;
        }
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public boolean func_70090_H() {
        return field_70171_ac;
    }

    public boolean func_70026_G() {
        return field_70171_ac;
    }

    public boolean func_70055_a(Material material) {
        BlockPos pos = new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return field_70170_p.func_180495_p(pos).func_185904_a() == material;
    }

    public float func_70013_c() {
        BlockPos pos = new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return field_70170_p.func_175671_l(pos) / 15.0F;
    }

    /**
     * Fixed value here, where the game reads the light at the entity's position.
     */
    public int func_70070_b() {
        return 15728880;
    }

    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    public int func_70086_ai() {
        return air;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    @Nullable
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) {
            return null;
        }
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /**
     * Plays nothing, where the game plays the sound at the entity unless it is silent.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    /**
     * Returns the untranslated key, where the game passes it through translation first.
     */
    public String func_70005_c_() {
        if (func_145818_k_()) {
            return customName;
        }
        ResourceLocation key = EntityList.func_191301_a(this);
        return "entity." + (key == null ? "generic" : key.func_110623_a()) + ".name";
    }

    public boolean func_145818_k_() {
        return !customName.isEmpty();
    }

    public String func_95999_t() {
        return customName;
    }

    public void func_96094_a(String name) {
        customName = name == null ? "" : name;
    }

    public void func_174805_g(boolean value) {
        alwaysRenderNameTag = value;
    }

    public boolean func_174833_aM() {
        return alwaysRenderNameTag;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }

    public void func_145747_a(ITextComponent message) {
    }

    /**
     * No scoreboard is read, so the team is always null and no two entities share one; the game
     * compares scoreboard teams.
     */
    public boolean func_184191_r(Entity other) {
        return false;
    }

    @Nullable
    public Team func_96124_cp() {
        return null;
    }

    public boolean func_82150_aj() {
        return false;
    }

    public boolean func_98034_c(EntityPlayer player) {
        return func_82150_aj();
    }

    public boolean func_184205_a(Entity vehicle, boolean force) {
        if (vehicle == this || (!force && !vehicle.func_184228_n(this))) {
            return false;
        }
        if (ridingEntity != null) {
            func_184210_p();
        }
        ridingEntity = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    protected boolean func_184228_n(Entity passenger) {
        return passengers.isEmpty();
    }

    public void func_184210_p() {
        if (ridingEntity != null) {
            ridingEntity.passengers.remove(this);
            ridingEntity = null;
        }
    }

    public List<Entity> func_184188_bt() {
        return new ArrayList<>(passengers);
    }

    @Nullable
    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public boolean func_184196_w(Entity passenger) {
        return passengers.contains(passenger);
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger)) {
            passenger.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v);
        }
    }

    public double func_70042_X() {
        return field_70131_O * 0.75D;
    }

    public double func_70033_W() {
        return 0.0D;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public boolean func_96092_aw() {
        return true;
    }

    protected void func_180429_a(BlockPos pos, Block block) {
    }

    public void func_180430_e(float distance, float damageMultiplier) {
    }

    protected void func_174815_a(EntityLivingBase attacker, Entity target) {
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /**
     * forSpawnCount is ignored here; in Forge, when it is true, a living entity that never
     * despawns is not counted.
     */
    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
        return type.func_75598_a().isAssignableFrom(getClass());
    }
}
