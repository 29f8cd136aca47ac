// Stand-in for the game (Minecraft): how chat text looks and acts.
package net.minecraft.network.chat;

public record Style(ClickEvent getClickEvent, boolean isUnderlined) {
    public static final Style EMPTY = new Style(null, false);

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(clickEvent, isUnderlined);
    }

    public Style withUnderlined(boolean underlined) {
        return new Style(getClickEvent, underlined);
    }
}
