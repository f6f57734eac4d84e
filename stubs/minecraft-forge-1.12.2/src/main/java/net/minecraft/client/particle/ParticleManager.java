// Stand-in for Minecraft 1.12.2 (plain, written from the mod's callers): ParticleManager (keeps the particles it is given).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
    public final List<Particle> particles = new ArrayList<>();

    public void func_78873_a(Particle particle) {
        particles.add(particle);
    }
}
