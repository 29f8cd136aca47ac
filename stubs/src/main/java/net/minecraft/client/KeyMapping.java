// Stand-in for the game (Minecraft): a key mapping, with the game's press, hold and click counting.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    /**
     * The category is dropped here; the game keeps it.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
    }

    public KeyMapping(String name, int keyCode, Category category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public static void register(KeyMapping mapping) {
        // The game's constructor adds each mapping to this map itself; here only register does.
        ALL.put(mapping.name, mapping);
    }

    public static KeyMapping get(String name) {
        return ALL.get(name);
    }

    public static Iterable<KeyMapping> all() {
        return ALL.values();
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : ALL.values()) {
            if (mapping.key.equals(key)) {
                mapping.clickCount++;
            }
        }
    }

    public static void set(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : ALL.values()) {
            if (mapping.key.equals(key)) {
                mapping.setDown(down);
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public enum Category {
        MOVEMENT, GAMEPLAY, MISC
    }
}
