// Stand-in for the game (Minecraft): what command registration may look up.
package net.minecraft.commands;

/**
 * Declares no lookups, unlike the game's context, which provides registry lookups.
 */
public interface CommandBuildContext {
}
