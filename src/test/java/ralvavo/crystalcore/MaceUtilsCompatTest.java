/*
 * Boots the client with a mods folder holding a jar that contains only a fabric.mod.json declaring
 * the id mace-utils. It then checks that the crystal aim claim depends on the held item: there is
 * none with a sword and there is one with an end crystal.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ralvavo.shared.AimCoordinator;

class MaceUtilsCompatTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void startWithMaceUtils() throws Exception {
        Files.createDirectories(gameDir.resolve("mods"));
        // try-with-resources closes the jar before the file, and closing writes the zip directory
        // that makes the jar readable.
        try (OutputStream file = Files.newOutputStream(gameDir.resolve("mods/mace-utils.jar")); JarOutputStream jar = new JarOutputStream(file)) {
            jar.putNextEntry(new ZipEntry("fabric.mod.json"));
            jar.write("{\"schemaVersion\": 1, \"id\": \"mace-utils\", \"version\": \"1.0\"}".getBytes(StandardCharsets.UTF_8));
        }
        Main.boot(gameDir);
    }

    @Test
    void aimAssistStaysOffWithASwordAndNotWithAnEndCrystal() {
        ClientTest.run("give 0 diamond_sword\ngive 1 end_crystal\nselect 0\nlook 0 80 0\ntick");
        ClientTest.run("block 1 63 2 obsidian\nspawn end_crystal 1.5 64 2.5\npos 1.5 64 -1\nlook 1.5 63.5 2\nkey key.use down\ntick");
        // With the sword selected, holding use on obsidian under a crystal makes no claim that
        // outranks cartcore.
        assertFalse(AimCoordinator.blockedByHigherPriority(AimCoordinator.PRIORITY_CARTCORE, Minecraft.getInstance().player.tickCount - 1));
        ClientTest.run("select 1\ntick");
        // Selecting the end crystal in slot 1 produces the claim on the next tick.
        assertTrue(AimCoordinator.blockedByHigherPriority(AimCoordinator.PRIORITY_CARTCORE, Minecraft.getInstance().player.tickCount - 1));
    }
}
