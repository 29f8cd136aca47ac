// Stand-in for the game (Minecraft): chat text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent empty() {
        return new MutableComponent("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /** The plain text, its parts in order. */
    String getString();

    /** The plain text, each clickable part followed by its URL in angle brackets. */
    String withLinks();
}
