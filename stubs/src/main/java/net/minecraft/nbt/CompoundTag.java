// Stand-in for the game (Minecraft): an NBT compound; toString() gives its SNBT text.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        tags.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        tags.forEach((key, value) -> {
            if (out.length() > 1) {
                out.append(',');
            }
            // Strings are quoted without escaping and keys are never quoted, while the game's SNBT
            // writer escapes and quotes as needed.
            out.append(key).append(':').append(value instanceof String s ? '"' + s + '"' : value);
        });
        return out.append('}').toString();
    }
}
