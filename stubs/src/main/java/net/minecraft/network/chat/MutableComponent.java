// Stand-in for the game (Minecraft): chat text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent append(Component part) {
        siblings.add(part);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(part -> out.append(part.getString()));
        return out.toString();
    }

    @Override
    public String withLinks() {
        StringBuilder out = new StringBuilder(text);
        if (style.getClickEvent() instanceof ClickEvent.OpenUrl url) {
            out.append(" <").append(url.uri()).append(">");
        }
        // Each part shows only its own click event; in the game a part without one inherits its
        // parent's style, which this stub doesn't apply.
        siblings.forEach(part -> out.append(part.withLinks()));
        return out.toString();
    }
}
