// Stand-in for the game (Minecraft): the in-game interface, holding the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    /**
     * The game keeps the open screen on Minecraft instead.
     */
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
