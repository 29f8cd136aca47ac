// Stand-in for the game (Minecraft): a registry of values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> byValue = new HashMap<>();

    public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) {
        // A second value under the same id silently overwrites the first here, while the game's
        // registry rejects duplicate ids.
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public Identifier getKey(T value) {
        return byValue.get(value);
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }
}
