/*
 * Draws an EntityHostileZombieHorse by copying its state onto one cached EntityZombieHorse and
 * passing that horse to the RenderAbstractHorse the render manager returns for it. func_76986_a
 * runs getRenderHorse, then copyVisualState, then the horse renderer, then func_177067_a for the
 * real entity. The name tag therefore belongs to this class and follows func_177070_b. The cached
 * horse is shared by every entity this renderer draws and is replaced only when the world object
 * changes, so each draw must overwrite every field it depends on.
 */
package ru.milelio.mc.ooundeadexpansion.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderAbstractHorse;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.passive.EntityZombieHorse;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;

import ru.milelio.mc.ooundeadexpansion.creature.replacement.horse.EntityHostileZombieHorse;

/**
 * Renders the hostile zombie horse through a vanilla zombie horse and its renderer.
 * References:<br />
 * {@link net.minecraft.client.renderer.entity.RenderAbstractHorse}<br />
 */
public class RenderHostileZombieHorse extends Render<EntityHostileZombieHorse> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/horse/horse_zombie.png");

    /**
     * Reused across draws in one world; any field that copyVisualState does not write keeps
     * whatever an earlier entity left in it.
     */
    private EntityZombieHorse renderHorse;

    public RenderHostileZombieHorse(RenderManager rendermanagerIn) {
        super(rendermanagerIn);
        this.field_76989_e = 0.75F;
    }

    @Override
    protected ResourceLocation func_110775_a(EntityHostileZombieHorse entity) {
        return TEXTURE;
    }

    @Override
    public void func_76986_a(EntityHostileZombieHorse entity, double x, double y, double z, float entityYaw, float partialTicks) {
        EntityZombieHorse horse = this.getRenderHorse(entity);
        // Copying must come before delegation, because only the cached horse is passed to the
        // horse renderer.
        this.copyVisualState(entity, horse);

        RenderAbstractHorse renderer = this.getZombieHorseRenderer(horse);
        // The yaw goes through applyShaking here, and so do the two body yaw fields in
        // copyVisualState, so all three shake together while the entity converts.
        renderer.func_76986_a(horse, x, y, z, RenderHelper.applyShaking(entity, entityYaw), partialTicks);
        this.func_177067_a(entity, x, y, z);
    }

    @Override
    protected boolean func_177070_b(EntityHostileZombieHorse entity) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // No name tag is drawn without a client player, for the manager's field_78734_h entity
        // itself, or when func_184207_aI() is true.
        if (player == null || entity == this.field_76990_c.field_78734_h || entity.func_184207_aI()) {
            return false;
        }

        boolean visible = !entity.func_98034_c(player);
        Team team = entity.func_96124_cp();
        Team playerTeam = player.func_96124_cp();
        if (team == null) {
            return Minecraft.func_71382_s() && entity.func_145818_k_() && visible;
        }

        // Example: with option HIDE_FOR_OTHER_TEAMS, a player team for which func_142054_a returns
        // true, func_98297_h() false and the entity not visible, the result is false; with
        // func_98297_h() true it is true. A player with no team falls back to plain visibility in
        // both HIDE cases.
        switch (team.func_178770_i()) {
            case ALWAYS:
                return visible;
            case NEVER:
                return false;
            case HIDE_FOR_OTHER_TEAMS:
                return playerTeam == null ? visible : team.func_142054_a(playerTeam) && (team.func_98297_h() || visible);
            case HIDE_FOR_OWN_TEAM:
                return playerTeam == null ? visible : !team.func_142054_a(playerTeam) && visible;
            default:
                return Minecraft.func_71382_s() && entity.func_145818_k_() && visible;
        }
    }

    private RenderAbstractHorse getZombieHorseRenderer(EntityZombieHorse horse) {
        // When the manager's renderer is not a RenderAbstractHorse, a new one is built on every
        // call and never stored.
        Render<?> renderer = this.field_76990_c.func_78713_a(horse);
        if (renderer instanceof RenderAbstractHorse) {
            return (RenderAbstractHorse) renderer;
        }
        return new RenderAbstractHorse(this.field_76990_c);
    }

    private EntityZombieHorse getRenderHorse(EntityHostileZombieHorse source) {
        // The check compares references, so a new horse is made on the first call and whenever the
        // source's world object differs from the one the cached horse was created with.
        if (this.renderHorse == null || this.renderHorse.field_70170_p != source.field_70170_p) {
            this.renderHorse = new EntityZombieHorse(source.field_70170_p);
        }
        return this.renderHorse;
    }

    private void copyVisualState(EntityHostileZombieHorse source, EntityZombieHorse target) {
        target.func_70080_a(source.field_70165_t, source.field_70163_u, source.field_70161_v, source.field_70177_z, source.field_70125_A);
        target.field_70169_q = source.field_70169_q;
        target.field_70167_r = source.field_70167_r;
        target.field_70166_s = source.field_70166_s;
        target.field_70142_S = source.field_70142_S;
        target.field_70137_T = source.field_70137_T;
        target.field_70136_U = source.field_70136_U;

        target.field_70159_w = source.field_70159_w;
        target.field_70181_x = source.field_70181_x;
        target.field_70179_y = source.field_70179_y;

        target.field_70126_B = source.field_70126_B;
        target.field_70127_C = source.field_70127_C;
        // Only these two fields go through applyShaking; the other rotation fields are copied
        // unchanged.
        target.field_70761_aq = RenderHelper.applyShaking(source, source.field_70761_aq);
        target.field_70760_ar = RenderHelper.applyShaking(source, source.field_70760_ar);
        target.field_70759_as = source.field_70759_as;
        target.field_70758_at = source.field_70758_at;
        target.field_184619_aG = source.field_184619_aG;
        target.field_70721_aZ = source.field_70721_aZ;
        target.field_184618_aE = source.field_184618_aE;
        target.field_70733_aJ = source.field_70733_aJ;
        target.field_70732_aI = source.field_70732_aI;

        target.field_70173_aa = source.field_70173_aa;
        target.field_70737_aN = source.field_70737_aN;
        target.field_70725_aQ = source.field_70725_aQ;
        // The value is -24000 when source.func_70631_g_() is true and 0 otherwise, so a previous
        // entity's value never carries over.
        target.func_70873_a(source.func_70631_g_() ? -24000 : 0);
        target.func_110251_o(false);

        if (source.func_145818_k_()) {
            target.func_96094_a(source.func_95999_t());
            // The always-show flag stays off, so the vanilla renderer draws no name tag of its
            // own; func_177067_a in func_76986_a draws the one tag.
            target.func_174805_g(false);
        } else {
            // Cleared explicitly because the shared horse may still hold the previous entity's
            // name.
            target.func_96094_a("");
            target.func_174805_g(false);
        }
    }
}
