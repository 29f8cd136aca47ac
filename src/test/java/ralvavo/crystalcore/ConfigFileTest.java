/*
 * Checks the config file. Values saved are loaded back unchanged, load repairs invalid fields one
 * by one, and truncated JSON gives the defaults while the file is left untouched.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigFileTest extends ClientTest {
    @Test
    void savedValuesAreReadBack() {
        // A fresh object is saved rather than clientConfig, and it overwrites the file that the
        // client uses in this game directory.
        crystalConfig config = new crystalConfig();
        config.sightCheck = false;
        config.crystalDelay = 4;
        config.anchorReboundItem = crystalConfig.ReboundItem.sword;
        config.save();
        crystalConfig loaded = crystalConfig.load();
        assertFalse(loaded.sightCheck);
        assertEquals(4, loaded.crystalDelay);
        assertEquals(crystalConfig.ReboundItem.sword, loaded.anchorReboundItem);
    }

    @Test
    void invalidValuesAreMendedAndAMalformedFileGivesTheDefaultsAndIsKept() throws Exception {
        // Each field is wrong in a different way: a speed that is too low, a negative delay, a
        // null enum and an unknown enum name. dragRight is valid and must survive.
        Files.writeString(gameDir.resolve("config/crystalcore.json"), "{\"aimingSpeed\": 0.2, \"crystalDelay\": -3, \"shieldingBlockType\": null, \"anchorReboundItem\": \"pickaxe\", \"dragRight\": false}");
        crystalConfig mended = crystalConfig.load();
        // 0.2 becomes 1 rather than the default 5, so low values are raised to a floor, not reset.
        assertEquals(1f, mended.aimingSpeed);
        assertEquals(0, mended.crystalDelay);
        assertEquals(crystalConfig.shieldingBlock.glowstone, mended.shieldingBlockType);
        assertEquals(crystalConfig.ReboundItem.anchor, mended.anchorReboundItem);
        // false is kept even though the default is true, so valid fields are not touched by the
        // repair.
        assertFalse(mended.dragRight);

        // The JSON stops in the middle of a value. Load gives only defaults, including dragRight
        // true even though false was readable, and the broken text stays on disk.
        Files.writeString(gameDir.resolve("config/crystalcore.json"), "{\"dragRight\": false, \"aimingSpeed\": ");
        crystalConfig defaults = crystalConfig.load();
        assertTrue(defaults.dragRight);
        assertEquals(5f, defaults.aimingSpeed);
        assertEquals("{\"dragRight\": false, \"aimingSpeed\": ", Files.readString(gameDir.resolve("config/crystalcore.json")));
    }
}
