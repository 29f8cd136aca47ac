/*
 * Checks what loading the mod does in a fresh game directory. It writes the default config file,
 * registers two key bindings and six sounds, and sends a free-version notice and chat-log suffix.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class LoadTest extends ClientTest {
    @Test
    void loadWritesDefaultConfigAndRegistersKeysAndSounds() throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(gameDir.resolve("config/crystalcore.json"))).getAsJsonObject();
        // The comparison is between JSON trees, so whitespace and key order don't matter; the file
        // must equal Gson's output for a default crystalConfig.
        assertEquals(JsonParser.parseString(new Gson().toJson(new crystalConfig())), config);
        assertNotNull(KeyMapping.get("key.crystalcore.toggle"));
        assertNotNull(KeyMapping.get("key.crystalcore.open_config"));
        // Each custom sound must be in the sound registry under the crystalcore namespace, and the
        // failure message names the sound that is missing.
        for (String sound : new String[] {"target_selected", "crystal_deactivate", "respawn_anchored", "crystal_explode", "totem_popped", "explode_gen"}) {
            assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("crystalcore", sound)), sound);
        }
    }

    @Test
    void freeVersionNoticeComesOnceWithItsLinkAndLogsCarryTheSuffix() {
        String out = run("tick 3\nspawn zombie 3 64 0\ntick");
        // Across three ticks and a spawn, the notice shows up exactly once in this output.
        assertEquals(1, count(out, "You are using the free version"), out);
        assertTrue(out.contains("Get it on my Patreon at https://creator.example/crystalcore. <https://creator.example/crystalcore.>§8 chat logs"), out);
        // With no player nearby the zombie becomes the target, and the log still calls it "player
        // zombie" and adds the premium suffix.
        assertTrue(out.contains("Internally targeting player zombie, they are within 12 blocks of you, and are within range of a crystal.§8 chat logs can only be disabled with Crystalcore Premium"), out);
    }
}
