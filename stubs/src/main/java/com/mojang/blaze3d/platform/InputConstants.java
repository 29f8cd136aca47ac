// Stand-in for the game (Minecraft): input key codes.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static final int MOUSE_BUTTON_RIGHT = 1;
    public static final Key UNKNOWN = Type.KEYSYM.getOrCreate(-1);

    /**
     * This stub has only KEYSYM and MOUSE; the game's enum also has SCANCODE.
     */
    public enum Type {
        KEYSYM, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key getOrCreate(int value) {
            return keys.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public record Key(Type getType, int getValue) {
    }
}
