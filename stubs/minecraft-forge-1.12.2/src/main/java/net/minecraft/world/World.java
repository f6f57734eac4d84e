// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): World, a list of entities, a map of block states (air elsewhere) and settable light, time and weather; no chunks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private long totalTime;
    private int light;
    private int skylightSubtracted;
    private boolean daytime = true;
    private boolean thundering;
    private boolean canSeeSky = true;

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** Posts EntityJoinWorldEvent; a cancel refuses the entity. */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        field_72996_f.add(entity);
        return true;
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        // The entity leaves the list at once here and its riders are kept, while Minecraft
        // dismounts them and drops the entity on a later tick.
        field_72996_f.remove(entity);
    }

    /** Stand-in world tick: advances the time, updates each loaded entity (a rider through its mount), then drops the dead ones. */
    public void tick() {
        totalTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) {
                continue;
            }
            if (entity.func_184187_bx() != null) {
                entity.updateRidden();
            } else {
                entity.func_70071_h_();
            }
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        // Spectators match here, while Minecraft filters them out of this search and of the
        // excluding search below.
        return func_175647_a(type, box, null);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box,
            @Nullable Predicate<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box)) {
                T match = type.cast(entity);
                if (filter == null || filter.apply(match)) {
                    result.add(match);
                }
            }
        }
        return result;
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        return func_175647_a(Entity.class, box, entity -> entity != except);
    }

    public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> result = new ArrayList<>();
        blocks.forEach((pos, state) -> {
            // Each blocking block is a full cube here and entity boxes are skipped, unlike
            // Minecraft.
            AxisAlignedBB blockBox = new AxisAlignedBB(pos);
            if (state.func_185904_a().func_76230_c() && blockBox.func_72326_a(box)) {
                result.add(blockBox);
            }
        });
        return result;
    }

    public boolean func_72917_a(AxisAlignedBB box, @Nullable Entity entity) {
        return func_72839_b(entity, box).isEmpty();
    }

    public boolean func_72953_d(AxisAlignedBB box) {
        for (Map.Entry<BlockPos, IBlockState> entry : blocks.entrySet()) {
            if (entry.getValue().func_185904_a().func_76224_d() && new AxisAlignedBB(entry.getKey()).func_72326_a(box)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        // The state is always stored and true returned here, with no block updates, while
        // Minecraft refuses positions outside the world height.
        blocks.put(pos, state);
        return true;
    }

    public EnumDifficulty func_175659_aa() {
        return difficulty;
    }

    public void setDifficulty(EnumDifficulty difficulty) {
        this.difficulty = difficulty;
    }

    public DifficultyInstance func_175649_E(BlockPos pos) {
        return new DifficultyInstance(difficulty, totalTime, 0L, 0F);
    }

    public long func_82737_E() {
        return totalTime;
    }

    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        return light;
    }

    public int func_175671_l(BlockPos pos) {
        return light;
    }

    /** Stand-in: the light level every position reports. */
    public void setLight(int light) {
        this.light = light;
    }

    public int func_175657_ab() {
        return skylightSubtracted;
    }

    public void func_175692_b(int value) {
        this.skylightSubtracted = value;
    }

    public boolean func_72911_I() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public boolean func_72935_r() {
        // A separate flag here, while in Minecraft daytime means skylight subtracted below 4.
        return daytime;
    }

    public void setDaytime(boolean daytime) {
        this.daytime = daytime;
    }

    public boolean func_175678_i(BlockPos pos) {
        return canSeeSky;
    }

    public void setCanSeeSky(boolean canSeeSky) {
        this.canSeeSky = canSeeSky;
    }

    @Nullable
    public EntityPlayer func_152378_a(UUID id) {
        for (Entity entity : field_72996_f) {
            if (entity instanceof EntityPlayer && id.equals(entity.func_110124_au())) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    public boolean func_175636_b(double x, double y, double z, double range) {
        for (Entity entity : field_72996_f) {
            // Spectators count and a negative range is squared here, while Minecraft skips
            // spectators and takes a negative range as unlimited.
            if (entity instanceof EntityPlayer && entity.func_70092_e(x, y, z) < range * range) {
                return true;
            }
        }
        return false;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    /**
     * Does nothing here, like the three methods below, while Minecraft passes these on toward
     * clients.
     */
    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound,
            SoundCategory category, float volume, float pitch) {
    }

    public void func_180498_a(@Nullable EntityPlayer player, int type, BlockPos pos, int data) {
    }

    public void func_72960_a(Entity entity, byte state) {
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz,
            int... params) {
    }
}
