/*
 * Defines a turtle-shaped aquatic zombie that holds two navigators and picks one at the start of
 * every func_70071_h_ tick. The ground navigator is taken from field_70699_by at construction, and
 * the swimmer navigator is built here. The spawn check, mob-cap answer and navigator choice are
 * delegated to this package's three policy classes, which receive plain booleans gathered here
 * from the world. Sounds and the cured form come from the Oceanic Expanse adapters passed in.
 */
package ru.milelio.mc.ooundeadexpansion.creature.variant.turtle;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.milelio.mc.ooundeadexpansion.config.runtime.MobType;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.creature.movement.AquaticMoveHelper;
import ru.milelio.mc.ooundeadexpansion.creature.movement.EntityAISwimWander;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity.EntityAquaticZombie;
import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.riding.PassengerAnchor;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OEEntityAdapter;
import ru.milelio.mc.ooundeadexpansion.integration.oceanicexpanse.OESoundAdapter;

public class EntityZombieTurtle extends EntityAquaticZombie {
    /**
     * Horizontal radius of the disc scanned by hasNearbyLandExit. With 2, the offsets where x*x +
     * z*z <= 4 cover 13 columns, and each column is checked at 4 heights, for 52 positions.
     */
    private static final int LAND_EXIT_SEARCH_RADIUS = 2;
    private static final PassengerAnchor ADULT_PASSENGER_ANCHOR = PassengerAnchor.of(0.55625, 0.25F);
    private static final PassengerAnchor CHILD_PASSENGER_ANCHOR = PassengerAnchor.of(0.12, 0.075F);

    private final PathNavigateSwimmer swimNavigator;
    private final PathNavigateGround groundNavigator;
    private final OEEntityAdapter oceanicEntities;
    private final OESoundAdapter oceanicSounds;

    public EntityZombieTurtle(World worldIn, RuntimeConfigService runtimeConfig,
                              OEEntityAdapter oceanicEntities, OESoundAdapter oceanicSounds) {
        super(worldIn, runtimeConfig, 1.0F, 0.55F, 0.35F);
        this.oceanicEntities = oceanicEntities;
        this.oceanicSounds = oceanicSounds;
        field_70138_W = 1.0F;
        field_70765_h = new AquaticMoveHelper(this, false);
        swimNavigator = new PathNavigateSwimmer(this, worldIn);
        // The cast needs field_70699_by to already hold a PathNavigateGround when this runs.
        // func_175447_b below returns that type.
        groundNavigator = (PathNavigateGround) field_70699_by;
        groundNavigator.func_179693_d(true);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        field_70714_bg.func_75776_a(4, new EntityAISwimWander(this, 1.0D, 10));
    }

    protected PathNavigate func_175447_b(World worldIn) {
        return new PathNavigateGround(this, worldIn);
    }

    /**
     * Collects six world facts and leaves the decision to TurtleLandSpawnPolicy. The ground fact
     * tests the upward face of the block directly below the entity's block position.
     */
    public boolean func_70601_bi() {
        BlockPos pos = new BlockPos(this);
        BlockPos ground = pos.func_177977_b();
        return TurtleLandSpawnPolicy.resolve(
                field_70170_p.func_72935_r(),
                field_70170_p.func_180495_p(ground).isSideSolid(field_70170_p, ground, EnumFacing.UP),
                isValidLightLevel(),
                field_70170_p.func_72953_d(func_174813_aQ()),
                field_70170_p.func_184144_a(this, func_174813_aQ()).isEmpty(),
                func_70058_J());
    }

    @Override
    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
        return TurtleMobCapPolicy.resolve(type, forSpawnCount,
                super.isCreatureType(type, forSpawnCount));
    }

    @Override
    public void func_70071_h_() {
        EntityLivingBase target = func_70638_az();
        // Ground is chosen when out of water. In water, ground is chosen only while the target is
        // out of water and a land exit is near; otherwise the swimmer is used. hasNearbyLandExit
        // is evaluated only when a target exists, so ticks without a target skip the block scan.
        PathNavigate desiredNavigator = TurtleNavigationPolicy.shouldUseGroundNavigator(
                func_70090_H(),
                target != null,
                target != null && target.func_70090_H(),
                target != null && hasNearbyLandExit()) ? groundNavigator : swimNavigator;
        // The outgoing navigator gets func_75499_g before the swap. When the choice is unchanged,
        // nothing is touched, so the selected navigator keeps its state from tick to tick.
        if (field_70699_by != desiredNavigator) {
            field_70699_by.func_75499_g();
            field_70699_by = desiredNavigator;
        }
        // The swap happens before super runs, so the rest of the tick uses the navigator chosen
        // here.
        super.func_70071_h_();
    }

    /**
     * Returns true at the first position where the position's own material fails both func_76224_d
     * and func_76230_c and the block beneath has a solid upward face. Positions run from one block
     * below the origin to two above it. For example, offset (2, 1) is skipped because 4 + 1 > 4,
     * while (2, 0) and (1, 1) are scanned.
     */
    private boolean hasNearbyLandExit() {
        BlockPos origin = new BlockPos(field_70165_t, func_174813_aQ().field_72338_b, field_70161_v);
        for (int x = -LAND_EXIT_SEARCH_RADIUS; x <= LAND_EXIT_SEARCH_RADIUS; x++) {
            for (int z = -LAND_EXIT_SEARCH_RADIUS; z <= LAND_EXIT_SEARCH_RADIUS; z++) {
                if (x * x + z * z > LAND_EXIT_SEARCH_RADIUS * LAND_EXIT_SEARCH_RADIUS) continue;
                for (int y = -1; y <= 2; y++) {
                    BlockPos standPos = origin.func_177982_a(x, y, z);
                    Material standMaterial = field_70170_p.func_180495_p(standPos).func_185904_a();
                    if (standMaterial.func_76224_d() || standMaterial.func_76230_c()) continue;
                    if (field_70170_p.func_180495_p(standPos.func_177977_b())
                            .isSideSolid(field_70170_p, standPos.func_177977_b(), EnumFacing.UP)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected MobType getMobType() {
        return MobType.DROWNED_TURTLE;
    }

    @Override
    protected PassengerAnchor getAdultPassengerAnchor() {
        return ADULT_PASSENGER_ANCHOR;
    }

    @Override
    protected PassengerAnchor getChildPassengerAnchor() {
        return CHILD_PASSENGER_ANCHOR;
    }

    protected SoundEvent func_184639_G() {
        // The same func_70090_H flag that drives the navigator choice also selects the ambient
        // sound.
        return oceanicSounds.getTurtleAmbient(func_70090_H());
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return oceanicSounds.getTurtleHurt(func_70631_g_());
    }

    protected SoundEvent func_184615_bR() {
        return oceanicSounds.getTurtleDeath(func_70631_g_());
    }

    @Override
    protected EntityLiving createCuredEntity() {
        // Returns null whenever the Oceanic Expanse entity adapter reports itself unavailable,
        // because there is then no turtle class to cure into.
        return oceanicEntities.isAvailable() ? oceanicEntities.createTurtle(field_70170_p) : null;
    }

}
