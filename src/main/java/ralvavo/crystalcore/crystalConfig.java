/*
 * Keeps all settings as public fields, stored as pretty-printed JSON in crystalcore.json under the
 * Fabric config directory. load reads the file and repairs values it cannot use. When the file is
 * missing or holds no JSON, it writes the defaults out; when reading fails, it uses defaults
 * without writing. Gson builds the object through the no-argument constructor, so settings missing
 * from the file keep their initial values here.
 */
package ralvavo.crystalcore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class crystalConfig {
    private static final Gson GSON =
            new GsonBuilder().setPrettyPrinting().create();

    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("crystalcore.json");

    // META
    public int configVersion = 1;

    public boolean tickVariance = true;
    public boolean crystalFlickAssist = true;
    public boolean anchorFlickAssist = true;
    public float aimingSpeed = 5f;
    public enum shieldingBlock {glowstone, obsidian}
    public shieldingBlock shieldingBlockType = shieldingBlock.glowstone;

    public boolean crystalRight = true;
    public boolean sightCheck = true;
    public boolean dragRight = true;
    public int crystalDelay = 0;

    public boolean clickCrystal = false;

    public boolean dTapProtection = false;

    public boolean crystalSwapping = true;
    public boolean antiAnchorOvercharge = true;
    public boolean glowstoneSwapping = true;

    public boolean autoSprint = true;

    public enum ReboundItem {sword, anchor}
    public ReboundItem anchorReboundItem = ReboundItem.anchor;

    public boolean antiShield = false;

    public boolean vanillaCrystalSoundEffect = false;

    public boolean visualEffects = true;
    public boolean soundEffects = true;
    public boolean chatLogs = true;

    @SuppressWarnings("resource")
    public static crystalConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                crystalConfig loaded = GSON.fromJson(reader, crystalConfig.class);
                // Gson returns null for an empty file; that case falls through to the code below
                // and overwrites the file with defaults.
                if (loaded != null) {
                    loaded.ensureValid();
                    return loaded;
                }
            } catch (IOException | RuntimeException e) {
                // keep the user's file as it is and run on the defaults
                System.err.println("Crystalcore could not read " + CONFIG_PATH + ", so it runs on the defaults: " + e.getMessage());
                return new crystalConfig();
            }
        }

        crystalConfig defaults = new crystalConfig();
        // Writing the defaults creates the file on first run, so the next load reads it back.
        defaults.save();
        return defaults;
    }

    public void save() {
        try {
            // The parent directory is created first so the writer does not fail on a fresh
            // install.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Gson leaves an enum field null when the JSON has null or a name that is not a constant, so
     * both enums fall back to their defaults here.
     */
    private void ensureValid() {
        if (shieldingBlockType == null) {
            shieldingBlockType = shieldingBlock.glowstone;
        }

        if(anchorReboundItem==null) {
            anchorReboundItem = ReboundItem.anchor;
        }

        // Clamps values to usable ranges: an aimingSpeed of 0.3 becomes 1, and a crystalDelay of
        // −4 becomes 0. The version is always reset to 1.
        aimingSpeed = Math.max(1f, aimingSpeed);
        crystalDelay = Math.max(0, crystalDelay);
        configVersion = 1;
    }
}
