// Stand-in for the game (Minecraft): the outcome of an interaction.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS
}
