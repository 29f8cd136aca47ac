/*
 * Checks the config screen. It opens from both the command and the key binding, and only Done
 * writes flipped buttons and numbers that parse to the file.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends ClientTest {
    @Test
    void commandAndKeyOpenTheScreen() {
        assertTrue(run("chat /configure crystalcore\nclose").contains("[screen] opened Crystalcore\n[screen] closed"));
        String out = run("key key.crystalcore.open_config click\ntick\nscreen\nclose");
        // Tick variance is the first option listed and is ON by default, which shows that rows
        // follow the order of the fields.
        assertTrue(out.contains("[screen] opened Crystalcore") && out.contains("[screen] Crystalcore\n[screen] - Tick variance: ON"), out);
    }

    @Test
    void doneSavesAFlippedOptionAndATypedNumberButNoText() throws Exception {
        // Box indices count text boxes only: box 0 is aiming speed and box 1 is crystal delay.
        String out = run("""
                chat /configure crystalcore
                button Click crystal
                type 1 7
                type 0 fast
                button Shielding block type
                screen
                button Done
                """);
        // "fast" stays in the box and is shown in brackets, but it doesn't parse, so aiming speed
        // keeps 5.
        assertTrue(out.contains("Aiming speed: [fast]\n[screen] - Shielding block type: obsidian"), out);
        assertTrue(out.endsWith("[screen] closed\n"), out);
        JsonObject saved = JsonParser.parseString(Files.readString(gameDir.resolve("config/crystalcore.json"))).getAsJsonObject();
        assertTrue(saved.get("clickCrystal").getAsBoolean());
        assertEquals(7, saved.get("crystalDelay").getAsInt());
        assertEquals(5f, saved.get("aimingSpeed").getAsFloat());
        assertEquals("obsidian", saved.get("shieldingBlockType").getAsString());
    }
}
