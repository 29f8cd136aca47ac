// Stand-in for the game (Minecraft): the particle kinds used.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions POOF = new ParticleOptions() {
    };

    private ParticleTypes() {
    }
}
