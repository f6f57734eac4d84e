// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): Path (one point: the target; there is no pathfinding).
package net.minecraft.pathfinding;

public class Path {
    final double x;
    final double y;
    final double z;

    public Path(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
