// Stand-in for the game (Minecraft): the end crystal item.
package net.minecraft.world.item;

/**
 * Has no useOn here, unlike the game's, which places a crystal.
 */
public class EndCrystalItem extends Item {
}
