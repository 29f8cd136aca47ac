/*
 * Builds the Crystalcore options screen by reflection over crystalConfig's public fields. Booleans
 * and enums become buttons that flip or cycle the value and relabel themselves. Every other field
 * becomes a text box that is parsed on each edit. All reads and writes go straight to the shared
 * coreMainClient.clientConfig, so edits take effect at once. The file is saved only when the
 * screen closes, through Done or onClose, and the screen that opened this one is then shown again.
 */
package ralvavo.crystalcore;

import java.lang.reflect.Field;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CrystalcoreConfigScreen extends Screen {
    private final Screen parent;

    public CrystalcoreConfigScreen(Screen parent) {
        super(Component.literal("Crystalcore"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Rows start 20 pixels down and step by 24, which leaves a 4-pixel gap between 20-high
        // widgets; the Done button takes the row after the last option.
        int y = 20;
        // One widget per option, in the order of crystalConfig's fields.
        for (Field field : crystalConfig.class.getFields()) {
            // configVersion gets no widget, so it can't be changed from this screen.
            if (field.getName().equals("configVersion")) {
                continue;
            }
            String label = optionLabel(field.getName());
            if (field.getType() == boolean.class || field.getType().isEnum()) {
                addRenderableWidget(Button.builder(optionText(label, field), button -> {
                    cycleOption(field);
                    // Relabel after cycling so the button text reads the new value back from the
                    // config.
                    button.setMessage(optionText(label, field));
                }).bounds(width / 2 - 100, y, 200, 20).build());
            } else {
                // Any field that is neither boolean nor enum lands here and gets a box filled with
                // its current value; setNumber parses float fields as float and all others as int.
                EditBox box = addRenderableWidget(new EditBox(font, width / 2 - 100, y, 200, 20, Component.literal(label)));
                box.setValue(String.valueOf(getOption(field)));
                // The responder fires on every edit, so each keystroke that leaves a valid number
                // updates the live config; partial text such as "-" fails to parse and changes
                // nothing.
                box.setResponder(text -> setNumber(field, text));
            }
            y += 24;
        }
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose()).bounds(width / 2 - 100, y, 200, 20).build());
    }

    @Override
    public void onClose() {
        // Save before switching back, so Done and every other close path both keep the edits.
        coreMainClient.clientConfig.save();
        minecraft.setScreenAndShow(parent);
    }

    /**
     * Access failures come out as IllegalStateException, so callers handle no checked exception.
     */
    private static Object getOption(Field field) {
        try {
            return field.get(coreMainClient.clientConfig);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setOption(Field field, Object value) {
        try {
            field.set(coreMainClient.clientConfig, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Booleans are negated. Enums move to the next constant in declaration order and wrap around,
     * and a null enum starts at the first constant. Example: with three constants, ordinal 2 gives
     * (2 + 1) % 3 = 0.
     */
    private static void cycleOption(Field field) {
        Object value = getOption(field);
        if (value instanceof Boolean on) {
            setOption(field, !on);
        } else {
            Object[] values = field.getType().getEnumConstants();
            setOption(field, values[value == null ? 0 : (((Enum<?>) value).ordinal() + 1) % values.length]);
        }
    }

    /**
     * The text is trimmed first. In an int field "2.5" throws, so the option keeps its previous
     * value.
     */
    private static void setNumber(Field field, String text) {
        try {
            setOption(field, field.getType() == float.class ? (Object) Float.parseFloat(text.trim()) : (Object) Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            // not a number: the option keeps its value
        }
    }

    private static Component optionText(String label, Field field) {
        Object value = getOption(field);
        // Booleans show as ON or OFF; anything else shows its string form, for example "Shielding
        // block type: obsidian".
        return Component.literal(label + ": " + (value instanceof Boolean on ? (on ? "ON" : "OFF") : value));
    }

    // "crystalFlickAssist" -> "Crystal flick assist"
    private static String optionLabel(String name) {
        // Puts a space before each capital and lowercases everything, then capitalises the first
        // character; "dTapProtection" becomes "d Tap Protection", then "d tap protection", then "D
        // tap protection".
        String words = name.replaceAll("([A-Z])", " $1").toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
