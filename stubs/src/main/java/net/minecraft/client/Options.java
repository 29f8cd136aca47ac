// Stand-in for the game (Minecraft): the game's own key mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, InputConstants.MOUSE_BUTTON_RIGHT, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keySprint = new KeyMapping("key.sprint", 341, KeyMapping.Category.MOVEMENT);

    /**
     * Only three of the game's mappings exist here.
     */
    public Options() {
        KeyMapping.register(keyAttack);
        KeyMapping.register(keyUse);
        KeyMapping.register(keySprint);
    }
}
