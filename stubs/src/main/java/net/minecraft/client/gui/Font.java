// Stand-in for the game (Minecraft): the text renderer; nothing is drawn here.
package net.minecraft.client.gui;

public class Font {
}
