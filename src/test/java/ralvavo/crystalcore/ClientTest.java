/*
 * Base class for the mod's client tests. Subclasses get run and count. run captures System.out
 * while the script lines execute, so tests can assert on event lines such as [slot], [block] and
 * [sound], and any [error] line fails the test at once. World, inventory, held keys and config
 * carry over from one run to the next within a class.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.main.ClientScript;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in client with the mod in a fresh game directory; each test class runs in its own JVM.
abstract class ClientTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void startClient() throws Exception {
        // JUnit fills the static @TempDir field before @BeforeAll, so boot already has a fresh
        // directory.
        Main.boot(gameDir);
    }

    // Runs the lines as the stand-in client reads them and returns what it printed; no line may fail.
    static String run(String script) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            script.lines().forEach(ClientScript::run);
        } finally {
            // Restored in finally, so a line that throws doesn't leave later output captured.
            System.setOut(console);
        }
        String out = printed.toString(StandardCharsets.UTF_8);
        // This is checked after System.out is restored, so the failure message carries the whole
        // output.
        assertFalse(out.contains("[error]"), out);
        return out;
    }

    static int count(String out, String text) {
        // Pattern.quote is needed because [ and ] are regex syntax. The -1 limit keeps trailing
        // empty parts, so "x[attack]" splits into two parts and counts 1.
        return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }
}
