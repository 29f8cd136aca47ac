// Stand-in for the game (Minecraft): a particle kind.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
