// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Team; no scoreboard, so nothing returns one.
package net.minecraft.scoreboard;

public abstract class Team {
    public abstract EnumVisible func_178770_i();

    public abstract boolean func_142054_a(Team other);

    public abstract boolean func_98297_h();

    public enum EnumVisible {
        ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
    }
}
